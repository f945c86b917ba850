/*
 * Shows one article of a category and lets the user step backward and forward through that
 * category's list, mark the current article as a favorite, or open the favorites screen. onCreate
 * loads the category's articles through DBManager using the TITLE_INDEX extra, then shows the one
 * at CONTENT_INDEX, which ListActivity sets to the tapped list position so both screens index the
 * same ordered list. mContentIndex is the shared position that click moves and reads.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends Activity {

	List<Content> mList = new ArrayList<Content>();
	private int mTitleIndex;
	private int mContentIndex;
	private TextView mTitleView;
	private TextView mContentView;

	private Button btnBack;
	private Button btnFav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_content);
		// Falls back to category 1 when the extra is absent, the same default ListActivity uses.
		mTitleIndex = getIntent().getIntExtra("TITLE_INDEX", 1);
		mList = DBManager.getInstance(this).getAllContents(mTitleIndex);
		// Must be a valid position in mList, because the get calls below index the list with it
		// directly.
		mContentIndex = getIntent().getIntExtra("CONTENT_INDEX", 0);
		String title = getIntent().getStringExtra("CONTENT_TITLE");
		TextView tv = (TextView) findViewById(R.id.app_title);
		tv.setText(title);
		mTitleView = (TextView) findViewById(R.id.app_content_title);
		mContentView = (TextView) findViewById(R.id.app_content);
		mTitleView.setText(mList.get(mContentIndex).getTitle());
		mContentView.setText(mList.get(mContentIndex).getContent());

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

		btnFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent();
				in.setClass(ContentActivity.this, FavActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});
	}

	/**
	 * Dispatches on the id of the clicked view; ids other than pre, next and shouc do nothing.
	 */
	public void click(View v) {
		switch (v.getId()) {
		case R.id.pre:
			// At either end the index stays unchanged and a toast is shown; for example, with 3
			// articles, next at index 2 and pre at index 0 both stop here.
			if (mContentIndex == 0) {
				Toast.makeText(this, "已是第一条。。。", Toast.LENGTH_SHORT).show();
				return;
			}
			mContentIndex--;
			mTitleView.setText(mList.get(mContentIndex).getTitle());
			mContentView.setText(mList.get(mContentIndex).getContent());
			break;
		case R.id.next:
			if (mContentIndex == mList.size() - 1) {
				Toast.makeText(this, "已是最后一条。。。", Toast.LENGTH_SHORT).show();
				return;
			}
			mContentIndex++;
			mTitleView.setText(mList.get(mContentIndex).getTitle());
			mContentView.setText(mList.get(mContentIndex).getContent());
			break;
		case R.id.shouc:
			// Sets fav to 1 for this article's id in the database; the Content object held in
			// mList keeps its old favorite value.
			DBManager.getInstance(this).addFavorite(
					mList.get(mContentIndex));
			Toast.makeText(this, "收藏成功。。。", Toast.LENGTH_SHORT).show();
			break;
		}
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
