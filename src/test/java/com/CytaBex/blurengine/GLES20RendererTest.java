/*
 * Robolectric tests that drive GLES20Renderer and read back, through ShadowGLESRendererNative,
 * what it handed to the native side. JUnit builds a new test object per test, so each test gets a
 * fresh renderer and mGl, the shadow record kept under that renderer's instance id. The tests
 * cover the clip-space point arrays built from text and images, which touch actions are passed on,
 * and whether TextureData keeps alpha.
 */
package com.CytaBex.blurengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import libblur.ShadowGLESRendererNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The engine library's renderer: point arrays from text and images, the touch actions it hands
 * on, and the texture data it uploads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GLES20RendererTest
{
	private final GLES20Renderer mRenderer = new GLES20Renderer(RuntimeEnvironment.getApplication());
	private final ShadowGLESRendererNative.Instance mGl = ShadowGLESRendererNative.instances.get(mRenderer.mInstanceID);

	@Test
	public void textLinesBecomePointArraysAboveAndBelowTheMiddle()
	{
		// CreateTextPoints returns the array id it was given; text in the first argument lands
		// above the middle (y > 0), text in the second lands below it.
		assertEquals(7, mRenderer.CreateTextPoints("SPRING", "", 7));
		assertEquals(8, mRenderer.CreateTextPoints("", "SPRING", 8));
		float[] first = mGl.pointArrays.get(7);
		float[] second = mGl.pointArrays.get(8);

		assertTrue(first.length > 0);
		// The same text gives the same number of points in either half.
		assertEquals(first.length, second.length);
		for (int p = 0; p < first.length; p += 2)
		{
			assertTrue(first[p] >= -1 && first[p] < 1 && first[p + 1] > 0 && first[p + 1] <= 1);
			assertTrue(second[p + 1] < 0);
		}
	}

	@Test
	public void imagePixelsMapRowByRowToClipSpaceAndDarkOnesAreLeftOut()
	{
		mRenderer.CreatePointArrayFromResourceImage(1, com.CytaBex.SpringFlowers.R.drawable.bg01);
		mRenderer.CreatePointArrayFromResourceImage(2, com.CytaBex.SpringFlowers.R.drawable.flydust1);
		float[] points = mGl.pointArrays.get(1);

		// Every pixel of bg01 is kept here: 128 columns by 64 rows, two floats each. Pixel (col,
		// row) maps to x = -1 + 2*col/128 and y = 1 - 2*row/64, so the last one, col 127 and row
		// 63, gives (1 - 2/128, -1 + 2/64).
		assertEquals(128 * 64 * 2, points.length);
		assertArrayEquals(new float[] {-1F, 1F, -1F + 2F / 128, 1F}, Arrays.copyOf(points, 4), 1e-6F);
		assertArrayEquals(new float[] {1F - 2F / 128, -1F + 2F / 64}, Arrays.copyOfRange(points, points.length - 2, points.length), 1e-6F);
		// flydust1 is 16 by 16, yet it yields fewer than 256 points, since dark pixels are
		// dropped.
		assertTrue(mGl.pointArrays.get(2).length > 0 && mGl.pointArrays.get(2).length < 16 * 16 * 2);
	}

	@Test
	public void onlyDownMoveAndUpReachTheRenderer()
	{
		mRenderer.ProcessEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 2, 0));
		mRenderer.ProcessEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1, 2, 0));
		// Neither a cancel nor a second pointer's down reaches onProcessEvent, so no event is
		// recorded.
		assertTrue(mGl.events.isEmpty());
	}

	@Test
	public void textureDataIsOpaqueUnlessAlphaIsNeeded()
	{
		TextureData texdata = new TextureData(mRenderer);
		texdata.ReadDataFromResource(com.CytaBex.SpringFlowers.R.drawable.flydust1, true);
		assertTrue(texdata.mBitmap.hasAlpha());
		texdata.ReadDataFromResource(com.CytaBex.SpringFlowers.R.drawable.flydust1, false);
		assertFalse(texdata.mBitmap.hasAlpha());
		assertEquals("16 16 16 16", texdata.mOriginalwidth + " " + texdata.mOriginalheight + " " + texdata.mWidth + " " + texdata.mHeight);
		texdata.recycle();
		assertEquals(null, texdata.mBitmap);
	}
}
