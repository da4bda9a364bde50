// Stand-in for AndEngine's VertexBufferObjectManager: there is no GPU to keep buffers on.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
