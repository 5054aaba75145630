/*
 * Carries one texture's pixels and sizes from decoding to upload. ReadDataFromResource asks the
 * renderer to decode a resource into mBitmap and records its sizes. recycle frees that bitmap once
 * it is no longer needed.
 */
package com.CytaBex.blurengine;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Pixel data of one texture, read through the renderer that uploads it. TextureImage2D uploads
 * mBitmap, else mByteBuffer.
 */
public class TextureData
{
    private GLES20Renderer mRenderer;
    
    public Bitmap mBitmap = null;
    public ByteBuffer mByteBuffer = null;
    
    public int mOriginalwidth = 0;
    public int mOriginalheight = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    
    public TextureData(GLES20Renderer renderer)
    {
        mRenderer = renderer;
    }
    
    /**
     * Decodes the resource into mBitmap, opaque unless NeedAlpha, and takes its size as both the
     * original and the stored size.
     */
    public void ReadDataFromResource(int resourceID, boolean NeedAlpha)
    {
        mBitmap = mRenderer.CreateBitmapFromResource(resourceID);
        
        if(!NeedAlpha)
        {
            // Marks the decoded bitmap opaque, so its alpha channel is ignored.
            mBitmap.setHasAlpha(false);
        }
        
        // After a decode, the original and stored size pairs start out equal.
        mOriginalwidth = mWidth = mBitmap.getWidth();
        mOriginalheight = mHeight = mBitmap.getHeight();
    }
    
    public void recycle()
    {
        // The null check and the reset make a second call do nothing.
        if(mBitmap != null)
        {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
