// Stand-in for AndEngine's Color: red, green and blue from 0 to 1.
package org.andengine.util.adt.color;

public class Color {

    /**
     * No alpha is kept, unlike AndEngine's Color, which also stores alpha.
     */
    private final float mRed, mGreen, mBlue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    @Override
    public boolean equals(final Object pOther) {
        return pOther instanceof Color && ((Color) pOther).mRed == this.mRed && ((Color) pOther).mGreen == this.mGreen
                && ((Color) pOther).mBlue == this.mBlue;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.mRed, this.mGreen, this.mBlue);
    }

    @Override
    public String toString() {
        return "Color(" + this.mRed + ", " + this.mGreen + ", " + this.mBlue + ")";
    }
}
