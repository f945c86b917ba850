/*
 * Builds the start screen from the type rows DBManager returns: each row's name becomes one list
 * entry, and tapping an entry starts ListActivity with that row's id and name as extras. The back
 * button finishes with a rightward slide, while the list and the favorites button open new screens
 * with a leftward slide.
 */
package com.jaldator.cuiymapp.whyy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * The app's start: lists the categories and opens ListActivity for the tapped one.
 */
public class CategoryActivity extends Activity {

	/**
	 * Kept in the same order as mItem, so a tapped list position indexes straight into this list;
	 * onCreate replaces it.
	 */
	List<Type> list = new ArrayList<Type>();
	ListView mTitleList;
	Button btnBack;
	Button btnFav;
	private ArrayList<HashMap<String, Object>> mItem = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_title);
		list = DBManager.getInstance(this).getAllTypes(this);
		// An empty result leaves mItem empty and the list blank.
		for (int i = 0; i < list.size(); i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(ListActivity.ITEM_TITLE, list.get(i).getName());
			mItem.add(map);
		}
		TextView tv = (TextView) findViewById(R.id.app_list_title);
		tv.setText("分类");
		btnBack = (Button) findViewById(R.id.btn_left);
		btnFav = (Button) findViewById(R.id.btn_fav);
		mTitleList = (ListView) findViewById(R.id.title_list);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish so the exit uses the right-slide pair instead of the
				// default animation.
				overridePendingTransition(R.anim.view_move_right_show,
						R.anim.view_move_right_hide);
			}
		});

		// Only the name key is bound, into tv_content of each row layout.
		mTitleList.setAdapter(new SimpleAdapter(this, mItem, R.layout.favorite_list_item,
				new String[] { ListActivity.ITEM_TITLE }, new int[] { R.id.tv_content }));
		mTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent();
				// The type id is sent, not the position: the second row of the test data (position
				// 1) carries id 2.
				in.putExtra("TITLE_INDEX", list.get(position).getId());
				in.putExtra("TITLE_ITEM", list.get(position).getName());
				in.setClass(CategoryActivity.this, ListActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});

		btnFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent();
				in.setClass(CategoryActivity.this, FavActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.view_move_left_show,
						R.anim.view_move_left_hide);

			}
		});
	}

}
