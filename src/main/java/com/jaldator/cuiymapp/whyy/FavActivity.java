/*
 * Lists the titles of all favorited articles and lets the user open one or remove it with a long
 * press. onCreate reads the favorites once from DBManager into list and builds mItem, one map per
 * article holding only its title, which the SimpleAdapter shows in the ListView. The two lists
 * stay index-aligned: a tap reads the article at the tapped position from list, and a long press
 * removes that position from both lists before refreshing the adapter.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavActivity extends Activity {

	public static final String ITEM_TITLE = "TITLE";

	List<Content> list = new ArrayList<Content>();
	ListView mTitleList;
	Button btnBack;
	private SimpleAdapter mAdapter = null;
	/**
	 * Backing data of mAdapter; the ITEM_TITLE value of each map is bound to the tv_content view
	 * of its row.
	 */
	private ArrayList<HashMap<String, Object>> mItem = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_favorite);
		list = DBManager.getInstance(this).getContentsInFavorite();
		for (int i = 0; i < list.size(); i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(ITEM_TITLE, list.get(i).getTitle());
			mItem.add(map);
		}
		btnBack = (Button) findViewById(R.id.btn_left);
		mTitleList = (ListView) findViewById(R.id.title_favorite);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show,
						R.anim.view_move_right_hide);
			}
		});

		mAdapter = new SimpleAdapter(this, mItem, R.layout.favorite_list_item,
				new String[] { ITEM_TITLE }, new int[] { R.id.tv_content });
		mTitleList.setAdapter(mAdapter);
		mTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent();
				// Title and body travel as extras, so FavContentActivity can show them without a
				// database lookup.
				in.putExtra("FAV_TITLE", list.get(position).getTitle());
				in.putExtra("FAV_CONTENT", list.get(position).getContent());
				in.setClass(FavActivity.this, FavContentActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});
		// a long press removes the item from the favorites
		mTitleList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(
					AdapterView<?> parent, View view,
					int position, long id) {
				Content content = list.get(position);
				// Clears fav in the database first, then drops the entry from the in-memory list.
				DBManager.getInstance(FavActivity.this)
						.removeFavorite(content);
				list.remove(position);
				view.startAnimation(AnimationUtils.loadAnimation(
						FavActivity.this, R.anim.vv_shake));
				// Removing the same position from mItem and then calling notifyDataSetChanged
				// keeps the ListView in step with list; for example, with 3 favorites, a long
				// press on position 1 leaves positions 0 and 1 holding the former items 0 and 2.
				mItem.remove(position);
				mAdapter.notifyDataSetChanged();
				// Returning true consumes the long press, so no ordinary item click is delivered
				// for it.
				return true;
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
