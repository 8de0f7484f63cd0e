/*
 * Exercises SQLiteAdapter's three tables: the detail table (name, time, status), a second table
 * (name, number) and a count table (integer, then text). Each test gets a writable adapter from
 * open and has it closed by close. It then writes rows and compares the table's contents as
 * strings built by rows, using the ids that the inserts return.
 */
package tubes.yous.youstubes;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteAdapterTest {

	private SQLiteAdapter adapter;

	@Before
	public void open() {
		adapter = new SQLiteAdapter(RuntimeEnvironment.getApplication()).openToWrite();
	}

	@After
	public void close() {
		adapter.close();
	}

	// Each row as its columns in cursor order, joined by spaces.
	private static List<String> rows(Cursor cursor) {
		List<String> rows = new ArrayList<>();
		while (cursor.moveToNext()) {
			// getString turns number columns into text, so a stored 5 reads as "5", and column 0
			// is the row id.
			StringBuilder row = new StringBuilder(cursor.getString(0));
			for (int i = 1; i < cursor.getColumnCount(); i++)
				row.append(' ').append(cursor.getString(i));
			rows.add(row.toString());
		}
		cursor.close();
		return rows;
	}

	@Test
	public void detailsAreStoredUpdatedAndDeleted() {
		long a = adapter.insert("milk", 5, "open");
		long b = adapter.insert("milk", 6, "done");
		assertEquals(List.of(a + " milk 5 open", b + " milk 6 done"), rows(adapter.queueAll()));

		// Updates report the number of rows changed: 1 for the existing id a, and 0 for b + 1,
		// which no row has.
		assertEquals(1, adapter.updatedetails((int) a, "bread", 7, "late"));
		assertEquals(0, adapter.updatedetails((int) b + 1, "none", 0, "none"));
		assertEquals(List.of(a + " bread 7 late", b + " milk 6 done"), rows(adapter.queueAll()));

		adapter.insert("milk", 8, "new");
		assertEquals(0, adapter.deleteRow(null));
		// Deletes by name: both rows still called milk go (b and the one just inserted), while a,
		// renamed to bread, stays.
		assertEquals(2, adapter.deleteRow("milk"));
		assertEquals(List.of(a + " bread 7 late"), rows(adapter.queueAll()));

		adapter.insert("tea", 9, "open");
		// deleteAll returns how many rows it removed, here bread and tea.
		assertEquals(2, adapter.deleteAll());
		assertEquals(List.of(), rows(adapter.queueAll()));
	}

	@Test
	public void table1StoresAndDeletes() {
		long a = adapter.insert1("milk", 5);
		long b = adapter.insert1("tea", 6);
		assertEquals(List.of(a + " milk 5", b + " tea 6"), rows(adapter.queueAll1()));
		assertEquals(0, adapter.deleteRow1(null));
		assertEquals(1, adapter.deleteRow1("milk"));
		assertEquals(List.of(b + " tea 6"), rows(adapter.queueAll1()));
		assertEquals(1, adapter.deleteAll1());
		assertEquals(List.of(), rows(adapter.queueAll1()));
	}

	@Test
	public void countTableHoldsIntegerThenText() {
		long a = adapter.insertCount(3, "views");
		assertEquals(1, adapter.updateCount((int) a, 4, "likes"));
		Cursor cursor = adapter.queueAllCount();
		cursor.moveToFirst();
		// Column 1 must hold an INTEGER, not text that holds a number.
		assertEquals(Cursor.FIELD_TYPE_INTEGER, cursor.getType(1));
		assertEquals(4, cursor.getInt(1));
		assertEquals("likes", cursor.getString(2));
		cursor.close();
		assertEquals(1, adapter.deleteAllCount());
		assertEquals(List.of(), rows(adapter.queueAllCount()));
	}

	@Test
	public void openToWriteAfterCloseOpensAgain() {
		adapter.close();
		adapter.openToWrite();
		long a = adapter.insert("a", 1, "b");
		assertEquals(List.of(a + " a 1 b"), rows(adapter.queueAll()));
	}
}
