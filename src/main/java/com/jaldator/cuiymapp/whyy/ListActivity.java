/*
 * Shows the titles of all articles in one category, chosen by the TITLE_INDEX extra, and opens the
 * tapped one in ContentActivity. onCreate loads the category's articles through DBManager, builds
 * one title map per article for a SimpleAdapter, and sets the header from the TITLE_ITEM extra. A
 * tap passes on the category id, the header text and the tapped position, so ContentActivity
 * reloads the same list and starts at that position; the favorites button opens FavActivity.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListActivity extends Activity {

	public static final String ITEM_TITLE = "TITLE";

	List<Content> list = new ArrayList<Content>();
	ListView mTitleList;
	Button btnBack;
	Button btnFav;
	private String mTitle;
	private int mIndex;
	private SimpleAdapter mAdapter = null;
	private ArrayList<HashMap<String, Object>> mItem = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_title);
		// Falls back to category 1 when the extra is absent, matching ContentActivity's default
		// for the same extra.
		mIndex = getIntent().getIntExtra("TITLE_INDEX", 1);
		list = DBManager.getInstance(this).getAllContents(mIndex);
		for (int i = 0; i < list.size(); i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(ITEM_TITLE, list.get(i).getTitle());
			mItem.add(map);
		}
		mTitle = getIntent().getStringExtra("TITLE_ITEM");
		TextView tv = (TextView) findViewById(R.id.app_list_title);
		tv.setText(mTitle);
		btnBack = (Button) findViewById(R.id.btn_left);
		btnFav = (Button) findViewById(R.id.btn_fav);
		mTitleList = (ListView) findViewById(R.id.title_list);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show,
						R.anim.view_move_right_hide);
			}
		});

		// Reuses the favorites row layout; the ITEM_TITLE value fills tv_content in each row.
		mAdapter = new SimpleAdapter(this, mItem, R.layout.favorite_list_item,
				new String[] { ITEM_TITLE }, new int[] { R.id.tv_content });
		mTitleList.setAdapter(mAdapter);
		mTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent();
				in.putExtra("CONTENT_TITLE", mTitle);
				in.putExtra("TITLE_INDEX", mIndex);
				// The tapped position becomes CONTENT_INDEX; for example, tapping the third row
				// sends 2, and ContentActivity shows mList.get(2) from its own query of the same
				// category.
				in.putExtra("CONTENT_INDEX", position);
				in.setClass(ListActivity.this, ContentActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});

		btnFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent();
				in.setClass(ListActivity.this, FavActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});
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
