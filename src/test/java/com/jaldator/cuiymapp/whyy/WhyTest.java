/*
 * Drives the category, list, content and favorites screens end to end under Robolectric and checks
 * both what they show and what DBManager writes to the database file. Every test begins with a
 * reset DBManager singleton and a deleted database file. tap clicks a list row and captures the
 * Intent it starts, and open builds the target activity from that Intent, so extras flow as they
 * would between real screens. The sample data has nine why rows, three per category, in id order.
 */
package com.jaldator.cuiymapp.whyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhyTest {

	static final List<String> ANIMALS = Arrays.asList("为什么猫喜欢晒太阳？", "为什么鸟能飞？", "为什么长颈鹿的脖子那么长？");
	static final File DB = new File(DBHelper.DATABASE_PATH, DBHelper.DATABASE_FILENAME);

	/** Each test starts as a new install: no DBManager yet and no copied database. */
	@Before
	public void newProcess() throws Exception {
		restart();
		DB.delete();
	}

	/**
	 * Clears the private static instance by reflection, closing the old one first so its database
	 * handle is released before the next getInstance builds a fresh manager, as after a process
	 * restart.
	 */
	static void restart() throws Exception {
		Field f = DBManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		if (f.get(null) != null) {
			((DBManager) f.get(null)).closeDB();
		}
		f.set(null, null);
	}

	static DBManager db() {
		return DBManager.getInstance(RuntimeEnvironment.getApplication());
	}

	/** The value of column col for each row of why, in id order. */
	static List<Integer> column(String col) {
		// Opens its own read-only connection so assertions see what reached the file, not state
		// held by DBManager.
		SQLiteDatabase d = SQLiteDatabase.openDatabase(DB.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = d.rawQuery("SELECT " + col + " FROM why ORDER BY id", null);
		List<Integer> out = new ArrayList<Integer>();
		while (c.moveToNext()) {
			out.add(c.getInt(0));
		}
		c.close();
		d.close();
		return out;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static List<String> rows(Activity a, int id) {
		ListView lv = (ListView) a.findViewById(id);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Each row view must itself be a TextView, or this cast fails.
			out.add(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString());
		}
		return out;
	}

	/** Taps row k of the list and returns the Intent it started. */
	static Intent tap(Activity a, int id, int k) {
		ListView lv = (ListView) a.findViewById(id);
		// Position and id are both k; getNextStartedActivity then removes the Intent from the
		// queue, so a second call without a new tap returns null.
		lv.performItemClick(lv.getAdapter().getView(k, null, lv), k, k);
		return shadowOf(a).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> c, Intent in) {
		// Fails early if the tap started a different screen, then builds the activity with that
		// Intent so its extras reach onCreate.
		assertEquals(c.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(c, in).setup().get();
	}

	static ListActivity animals() {
		// Row 1 of the category list is the animals category, whose type id is 2.
		return open(ListActivity.class, tap(Robolectric.setupActivity(CategoryActivity.class), R.id.title_list, 1));
	}

	static ContentActivity content(int k) {
		return open(ContentActivity.class, tap(animals(), R.id.title_list, k));
	}

	@Test
	public void categoryScreenOpensListOfThatCategory() {
		CategoryActivity c = Robolectric.setupActivity(CategoryActivity.class);
		assertEquals("分类", text(c, R.id.app_list_title));
		assertEquals(Arrays.asList("自然", "动物", "人体"), rows(c, R.id.title_list));
		Intent in = tap(c, R.id.title_list, 1);
		assertEquals(2, in.getIntExtra("TITLE_INDEX", 0));
		assertEquals("动物", in.getStringExtra("TITLE_ITEM"));
		ListActivity l = open(ListActivity.class, in);
		assertEquals("动物", text(l, R.id.app_list_title));
		assertEquals(ANIMALS, rows(l, R.id.title_list));
	}

	@Test
	public void listRowOpensContentAtThatRow() {
		Intent in = tap(animals(), R.id.title_list, 2);
		assertEquals("动物", in.getStringExtra("CONTENT_TITLE"));
		assertEquals(2, in.getIntExtra("TITLE_INDEX", 0));
		// CONTENT_INDEX is the row position 2, while TITLE_INDEX is the category id, which is also
		// 2 here.
		assertEquals(2, in.getIntExtra("CONTENT_INDEX", 0));
		ContentActivity c = open(ContentActivity.class, in);
		assertEquals("动物", text(c, R.id.app_title));
		assertEquals(ANIMALS.get(2), text(c, R.id.app_content_title));
		assertTrue(text(c, R.id.app_content).startsWith("长脖子"));
	}

	@Test
	public void preAndNextStayWithinTheCategory() {
		ContentActivity c = content(1);
		// Starting at entry 1, next moves to 2; a second next at the last entry only toasts and
		// keeps the title.
		c.findViewById(R.id.next).performClick();
		assertEquals(ANIMALS.get(2), text(c, R.id.app_content_title));
		c.findViewById(R.id.next).performClick();
		assertEquals("已是最后一条。。。", ShadowToast.getTextOfLatestToast());
		assertEquals(ANIMALS.get(2), text(c, R.id.app_content_title));
		// Two pre clicks step from 2 back to 0; a further pre at the first entry only toasts.
		c.findViewById(R.id.pre).performClick();
		c.findViewById(R.id.pre).performClick();
		assertEquals(ANIMALS.get(0), text(c, R.id.app_content_title));
		assertTrue(text(c, R.id.app_content).startsWith("晒太阳"));
		c.findViewById(R.id.pre).performClick();
		assertEquals("已是第一条。。。", ShadowToast.getTextOfLatestToast());
		assertEquals(ANIMALS.get(0), text(c, R.id.app_content_title));
	}

	@Test
	public void shoucMarksTheEntryFavorite() {
		content(1).findViewById(R.id.shouc).performClick();
		assertEquals("收藏成功。。。", ShadowToast.getTextOfLatestToast());
		// Category 1 fills indices 0 to 2 of the id-ordered column, so animal entry 1 lands at
		// index 4.
		assertEquals(Arrays.asList(0, 0, 0, 0, 1, 0, 0, 0, 0), column("fav"));
		assertEquals(Arrays.asList(ANIMALS.get(1)), rows(Robolectric.setupActivity(FavActivity.class), R.id.title_favorite));
	}

	@Test
	public void favoritesOpenAndLongPressRemovesThatRowAlone() {
		List<Content> animals = db().getAllContents(2);
		db().addFavorite(animals.get(0));
		db().addFavorite(animals.get(2));
		FavActivity f = Robolectric.setupActivity(FavActivity.class);
		assertEquals(Arrays.asList(ANIMALS.get(0), ANIMALS.get(2)), rows(f, R.id.title_favorite));

		// Favorites pass the title and body directly as extras rather than an index.
		Intent in = tap(f, R.id.title_favorite, 1);
		assertEquals(ANIMALS.get(2), in.getStringExtra("FAV_TITLE"));
		assertEquals(animals.get(2).getContent(), in.getStringExtra("FAV_CONTENT"));
		FavContentActivity fc = open(FavContentActivity.class, in);
		assertEquals("收藏夹", text(fc, R.id.app_title));
		assertEquals(ANIMALS.get(2), text(fc, R.id.app_content_title));
		assertEquals(animals.get(2).getContent(), text(fc, R.id.app_content));
		assertEquals(View.GONE, fc.findViewById(R.id.btn_fav).getVisibility());
		assertEquals(View.GONE, fc.findViewById(R.id.bottom).getVisibility());

		ListView lv = (ListView) f.findViewById(R.id.title_favorite);
		// The listener must report the long press as handled; removing row 0 (column index 3)
		// leaves only animal entry 2, at index 5.
		assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0));
		assertEquals(Arrays.asList(ANIMALS.get(2)), rows(f, R.id.title_favorite));
		assertEquals(Arrays.asList(0, 0, 0, 0, 0, 1, 0, 0, 0), column("fav"));
	}

	@Test
	public void favButtonOpensFavoritesAndBackSlidesRight() {
		// The category, list and content screens each open FavActivity from their btn_fav.
		Activity[] screens = { Robolectric.setupActivity(CategoryActivity.class), animals(), content(0) };
		for (Activity a : screens) {
			a.findViewById(R.id.btn_fav).performClick();
			assertEquals(FavActivity.class.getName(),
					shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		Activity[] all = { screens[1], screens[2], Robolectric.setupActivity(FavActivity.class),
				Robolectric.setupActivity(FavContentActivity.class), screens[0] };
		// btn_left on each screen must finish it with the right-slide pair.
		for (Activity a : all) {
			a.findViewById(R.id.btn_left).performClick();
			assertSlidRight(a);
		}
		Activity[] keyed = { animals(), content(0), Robolectric.setupActivity(FavActivity.class),
				Robolectric.setupActivity(FavContentActivity.class) };
		for (Activity a : keyed) {
			// The back key must be consumed and behave like btn_left; CategoryActivity is left out
			// of this loop.
			assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertSlidRight(a);
		}
	}

	static void assertSlidRight(Activity a) {
		ShadowActivity s = shadowOf(a);
		assertTrue(a.isFinishing());
		assertEquals(R.anim.view_move_right_show, s.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.view_move_right_hide, s.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void databaseIsCopiedOnceAndKeptAcrossRestarts() throws Exception {
		assertFalse(DB.exists());
		// Category 3 entry 1 has id 8; reading it back after restart shows the file persisted and
		// was not copied over the favorite.
		db().addFavorite(db().getAllContents(3).get(1));
		assertTrue(DB.exists());
		restart();
		List<Content> fav = db().getContentsInFavorite();
		assertEquals(1, fav.size());
		assertEquals(8, fav.get(0).getId());
		assertEquals(3, fav.get(0).getTypeId());
	}

	@Test
	public void copyCutShortIsCopiedAgainOnNextStart() throws Exception {
		final Resources r = RuntimeEnvironment.getApplication().getResources();
		// Resources whose raw streams deliver one 1024-byte chunk, then throw on the next
		// read(byte[]), imitating a copy that stops partway.
		final Resources cut = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new FilterInputStream(r.openRawResource(id)) {
					boolean read;

					@Override
					public int read(byte[] b) throws IOException {
						if (read) {
							throw new IOException("storage full");
						}
						read = true;
						return super.read(b, 0, 1024);
					}
				};
			}
		};
		// Nothing here catches an exception, so this first getInstance must absorb the failed copy
		// itself.
		DBManager.getInstance(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return cut;
			}
		});
		restart();
		// After restart a normal context must yield the complete data, so the partial file cannot
		// count as a finished copy.
		assertEquals(ANIMALS.get(1), db().getAllContents(2).get(1).getTitle());
	}

	@Test
	public void addReadMarksOneEntryAndClosedDatabaseReopens() {
		db().addRead(db().getAllContents(1).get(1));
		// Category 1 entry 1 sits at column index 1.
		assertEquals(Arrays.asList(0, 1, 0, 0, 0, 0, 0, 0, 0), column("read"));
		db().closeDB();
		// The same instance is used after closeDB, so these queries must still return all three
		// types and the three category-3 entries.
		assertEquals(3, db().getAllTypes(RuntimeEnvironment.getApplication()).size());
		assertEquals(3, db().getAllContents(3).size());
	}
}
