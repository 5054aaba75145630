/*
 * A plain holder with no behaviour; every size stays 0 until UpdateTextureFromResource writes it.
 */
package com.CytaBex.blurengine;

/**
 * The sizes of an uploaded texture, as UpdateTextureFromResource fills them: the image's original
 * size and the size of the data stored for it.
 */
public class TextureAtributes
{
    public int mOriginalwidth = 0;
    public int mOriginalheight = 0;
    public int mWidth = 0;
    public int mHeight = 0;
}
