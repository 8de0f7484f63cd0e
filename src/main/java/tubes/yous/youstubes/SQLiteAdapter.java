package tubes.yous.youstubes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/* "MY_TABLE" has three content columns (TEXT, INTEGER, TEXT).
   "MY_TABLE1" has two content columns (TEXT, INTEGER).
   "COUNT_TABLE" has two content columns (INTEGER, TEXT).
*/
public class SQLiteAdapter 
{
  public static final String MYDATABASE_NAME = "csacdvmmmsffdddddd";
  public static final String MYDATABASE_TABLE = "MY_TABLE";
  public static final String MYDATABASE_TABLE1 = "MY_TABLE1";
  public static final String Count_TABLE = "COUNT_TABLE";
  /**
   * Raising this calls onUpgrade, which is empty, so edits to the create scripts never reach a
   * database that already exists.
   */
  public static final int MYDATABASE_VERSION = 1;
  public static final String KEY_CONTENT1 = "Content1";
  public static final String KEY_CONTENT2 = "Content2";
  public static final String KEY_CONTENT3 = "Content3";
  /**
   * Cursor adapters on Android expect the key column to be named "_id".
   */
  public static final String KEY_ID = "_id";


  private static final String SCRIPT_CREATE_DATABASE =
	           "create table "+MYDATABASE_TABLE+" ("
  	                + KEY_ID+" integer primary key autoincrement, "
                    + KEY_CONTENT1 +" TEXT, "
                    + KEY_CONTENT2 +" INTEGER, "
                  	+ KEY_CONTENT3 +" TEXT);";

  private static final String SCRIPT_CREATE_DATABASE1 =
	           "create table "+MYDATABASE_TABLE1+" ("
  	                + KEY_ID+" integer primary key autoincrement, "
                    + KEY_CONTENT1 +" TEXT, "
                    + KEY_CONTENT2 +" INTEGER);";

  /**
   * In COUNT_TABLE the types are swapped compared with the other tables: Content1 is INTEGER and
   * Content2 is TEXT, matching the argument order of insertCount and updateCount.
   */
  private static final String SCRIPT_CREATE_DATABASE2 =
	           "create table "+Count_TABLE+" ("
  	                + KEY_ID+" integer primary key autoincrement, "
                    + KEY_CONTENT1 +" INTEGER, "
                  	+ KEY_CONTENT2 +" TEXT);";

  private SQLiteHelper sqLiteHelper;
  private SQLiteDatabase sqLiteDatabase;

  private Context context;

  public SQLiteAdapter(Context c){
    context = c;
  }
  //To read data from the databases.
  public SQLiteAdapter openToRead() throws SQLException {
     sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
     // On first use this still creates the file and runs onCreate, even though it was opened for
     // reading.
     sqLiteDatabase = sqLiteHelper.getReadableDatabase();
     return this;
   }
  //To write data to the databases, we need to call this one.
  public SQLiteAdapter openToWrite() throws SQLException {
     sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
     //Reuses a database that is already open.
     if(sqLiteDatabase==null || !sqLiteDatabase.isOpen()){
     sqLiteDatabase = sqLiteHelper.getWritableDatabase();
     }
     return this;
   }
  //For closing the database...
  public void close() {
     // Calling this before any open does nothing, because there is no helper yet.
     if(sqLiteHelper!=null)
	 sqLiteHelper.close();
   }
  //The function used to update data for the table MyTable.
  public  long updatedetails(int rowIndex, String name, long data,String status) {
	     ContentValues args = new ContentValues();
	     args.put(KEY_CONTENT1, name);
	     args.put(KEY_CONTENT2, data);
	     args.put(KEY_CONTENT3, status);
	     // The int row index is joined directly into the where clause. The result is the number of
	     // rows changed, and 0 when no _id matches.
	     return sqLiteDatabase.update(MYDATABASE_TABLE, args, KEY_ID + "=" + rowIndex, null);
  }
  //The function used to update data information for the table COUNT_TABLE.
  public  long updateCount(int rowIndex, int name, String data) {
	     ContentValues args = new ContentValues();
	     args.put(KEY_CONTENT1, name);
	     args.put(KEY_CONTENT2, data);
	     return sqLiteDatabase.update(Count_TABLE, args, KEY_ID + "=" + rowIndex, null);
  }
  //function to insert data and save it into the table MyTable.
  public long insert(String name, long data,String status)
  {
     ContentValues contentValues = new ContentValues();
     contentValues.put(KEY_CONTENT1, name);
     contentValues.put(KEY_CONTENT2, data);
     contentValues.put(KEY_CONTENT3, status);
     // Returns the new row's _id, or -1 if the insert fails.
     return sqLiteDatabase.insert(MYDATABASE_TABLE, null, contentValues);
  }
  //function to insert data and save it into the table COUNT_TABLE.
  public long insertCount(int name, String data)
  {
     ContentValues contentValues = new ContentValues();
     contentValues.put(KEY_CONTENT1, name);
     contentValues.put(KEY_CONTENT2, data);
     return sqLiteDatabase.insert(Count_TABLE, null, contentValues);
  }
  //function to insert data and save it into the table MY_TABLE1.
  public long insert1(String name, long data)
   {
      ContentValues contentValues = new ContentValues();
      contentValues.put(KEY_CONTENT1, name);
      contentValues.put(KEY_CONTENT2, data);
      return sqLiteDatabase.insert(MYDATABASE_TABLE1, null, contentValues);
   }
  //function to delete rows in the table MY_TABLE.
  public int deleteAll()
  {
	  // A null where clause removes every row of MY_TABLE.
	  return sqLiteDatabase.delete(MYDATABASE_TABLE, null, null);
  }
  //function to delete rows in the table MY_TABLE1.
  public int deleteAll1()
  {
	  return sqLiteDatabase.delete(MYDATABASE_TABLE1, null, null);
  }
  //function to delete rows in the table COUNT_TABLES.
  public int deleteAllCount()
  {
	  return sqLiteDatabase.delete(Count_TABLE, null, null);
  }
  //function to delete some rows in the table MY_TABLE.
  public int deleteRow(String name)
  {
	  //A null value never matches a row.
	  if(name==null)
		  return 0;
	  // Matches on Content1 rather than _id, so every row with that name is removed. The value is
	  // bound as an argument, not joined into the SQL.
	  return sqLiteDatabase.delete(MYDATABASE_TABLE,KEY_CONTENT1+"=?",new String[] { name });

  }
  //function to delete some rows in the table MY_TABLE1
  public int deleteRow1(String name)
  {
   //A null value never matches a row.
   if(name==null)
	   return 0;
   return sqLiteDatabase.delete(MYDATABASE_TABLE1,KEY_CONTENT1+"=?",new String[] { name });
  }
  //function to retrive all data from the table MY_TABLE.
  public Cursor queueAll(){
     // This order fixes the cursor indexes: 0 _id, 1 Content1, 2 Content2, 3 Content3.
     String[] columns = new String[] { KEY_ID, KEY_CONTENT1, KEY_CONTENT2,KEY_CONTENT3 };
     return sqLiteDatabase.query(MYDATABASE_TABLE, columns, null, null, null, null, null);
   }
  //function to retrive all data from the table MY_TABLE1.
  public Cursor queueAll1(){
      String[] columns = new String[] { KEY_ID, KEY_CONTENT1, KEY_CONTENT2};
      return sqLiteDatabase.query(MYDATABASE_TABLE1, columns, null, null, null, null, null);
   }
  //function to retrive all data from the table COUNT_TABLE.
  public Cursor queueAllCount(){
      // Here index 1 holds the INTEGER value and index 2 the TEXT value.
      String[] columns = new String[] { KEY_ID, KEY_CONTENT1, KEY_CONTENT2};
      return sqLiteDatabase.query(Count_TABLE, columns, null, null, null, null, null);
   }

  //SQLiteHelpers for creating all three tables MY_TABLE,MY_TABLE1,COUNT_TABLE.
  public class SQLiteHelper extends SQLiteOpenHelper{
	  public SQLiteHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
	           super(context, name, factory, version);
	   }
	  @Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not exist yet. It creates all three tables
			// together.
			db.execSQL(SCRIPT_CREATE_DATABASE);
			db.execSQL(SCRIPT_CREATE_DATABASE1);
			db.execSQL(SCRIPT_CREATE_DATABASE2);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

   }
 }
