/*
 * Launches MqainActivity under Robolectric and checks its note text and its image. The text must
 * open with the SDK usage heading at 18 px, and the image must come from the iv drawable with a
 * 240 px intrinsic width.
 */
package com.example.wifi_ser_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MqainActivityTest {

	@Test
	public void showsNotesAndParameterImage() {
		MqainActivity a = Robolectric.setupActivity(MqainActivity.class);
		TextView tv = (TextView) a.findViewById(R.id.tv);
		assertTrue(tv.getText().toString().startsWith("\t SDK使用方式\n"));
		// getTextSize reports pixels, so the 0.01 tolerance only absorbs float rounding.
		assertEquals(18f, tv.getTextSize(), 0.01f);
		ImageView iv = (ImageView) a.findViewById(R.id.iv);
		assertEquals(R.drawable.iv, shadowOf(iv.getDrawable()).getCreatedFromResId());
		assertEquals(240, iv.getDrawable().getIntrinsicWidth());
	}
}
