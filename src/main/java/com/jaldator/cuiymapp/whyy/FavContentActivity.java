/*
 * Shows one favorited article whose title and body arrive as the FAV_TITLE and FAV_CONTENT extras
 * from FavActivity, reusing ContentActivity's layout under a fixed header text. The favorites
 * button and the view with id bottom are hidden, and nothing here reads the database.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FavContentActivity extends Activity {

	private TextView mTitleView;
	private TextView mContentView;

	private Button btnBack;
	private Button btnFav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This is the same layout ContentActivity uses, so every id looked up below comes from it.
		setContentView(R.layout.activity_content);

		TextView tv = (TextView) findViewById(R.id.app_title);
		tv.setText("收藏夹");
		String title = getIntent().getStringExtra("FAV_TITLE");
		String content = getIntent().getStringExtra("FAV_CONTENT");
		mTitleView = (TextView) findViewById(R.id.app_content_title);
		mContentView = (TextView) findViewById(R.id.app_content);
		mTitleView.setText(title);
		mContentView.setText(content);

		btnBack = (Button) findViewById(R.id.btn_left);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show,
						R.anim.view_move_right_hide);
			}
		});
		btnFav = (Button) findViewById(R.id.btn_fav);
		btnFav.setVisibility(View.GONE);
		RelativeLayout mBottom = (RelativeLayout) findViewById(R.id.bottom);
		// GONE also removes the view's space from the layout, not just its drawing.
		mBottom.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.view_move_right_show,
					R.anim.view_move_right_hide);

			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
