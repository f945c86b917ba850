/*
 * Runs the chosen screen through create, start and resume, then walks its view tree depth first
 * and prints one line per visible text view or iv image.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wifi_ser_demo.MqainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under Robolectric, not one of the tests: launches the category screen, or
 * MqainActivity with -Dscreen=sdk, and prints each visible text and list row.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// Any property value other than sdk, including none, selects CategoryActivity.
		Class<? extends Activity> screen = "sdk".equals(System.getProperty("screen"))
				? MqainActivity.class : CategoryActivity.class;
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		System.out.println("== " + screen.getSimpleName());
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View v, String prefix) {
		// A hidden view's whole subtree is skipped, not just the view.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof ListView) {
			ListAdapter adapter = ((ListView) v).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				// Rows come from the adapter, each built fresh with no recycled view, and their
				// prefix replaces the parent's rather than extending it.
				print(adapter.getView(i, null, (ListView) v), "  row " + i + ": ");
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), prefix);
			}
		} else if (v instanceof TextView) {
			System.out.println(prefix + ((TextView) v).getText());
		} else if (v.getId() == com.example.R.id.iv) {
			System.out.println(prefix + "[image iv]");
		}
	}
}
