/*
 * Builds the SQLite open helper for schema version 2 with the tables new_notes and folders. After
 * migrations it checks an existing database against that schema, and it hands out one DAO of each
 * kind per database object. The open callback records the database and starts the invalidation
 * tracker, which lists both tables so observing queries run again after writes.
 */
package com.elroren.note.iphone.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The NotesDatabase that Room's compiler would generate, written by hand (no annotation processor
 * runs in this build). Room.databaseBuilder loads it by this name.
 */
public final class NotesDatabase_Impl extends NotesDatabase {
  /**
   * volatile lets the double-checked locking in notesDao and folderDao publish a fully built DAO
   * to other threads.
   */
  private volatile NotesDao _notesDao;

  private volatile FolderDao _folderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The number is the schema version Room compares with the file's version to choose migrations.
    // The string is the identity hash Room stores in the database and checks on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // This runs only for a new file. IF NOT EXISTS keeps it harmless if a table is already
        // there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `elements` TEXT, `title` TEXT, `updatedTime` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `deletedDate` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `passwordRequire` INTEGER NOT NULL, `idFolder` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `date` INTEGER)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Used when Room recreates the database instead of migrating, so all note and folder data
        // is lost.
        _db.execSQL("DROP TABLE IF EXISTS `new_notes`");
        _db.execSQL("DROP TABLE IF EXISTS `folders`");
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Passes creation to each callback added on the database builder, in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is set up before the builder callbacks run, so
        // those callbacks see an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      /**
       * Runs after a migration: the tables must then match the entities.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(9);
        // id is nullable with primary-key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // in createAllTables.
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("elements", new TableInfo.Column("elements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These six columns are NOT NULL integers, matching their definitions in createAllTables.
        for (String _name : new String[] {"updatedTime", "createdDate", "deletedDate", "isPinned", "passwordRequire", "idFolder"}) {
          _columnsNotes.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(3);
        _columnsFolders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        for (TableInfo _info : new TableInfo[] {
            new TableInfo("new_notes", _columnsNotes, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)),
            new TableInfo("folders", _columnsFolders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0))}) {
          // Reads the columns, foreign keys and indices the file actually has. Any difference from
          // the expected table fails validation.
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (!_info.equals(_existing)) {
            // The failure message names the first mismatching table and prints both definitions,
            // and Room then refuses to open the database.
            return new RoomOpenHelper.ValidationResult(false, _info.name + "(com.elroren.note.iphone.model).\n"
                + " Expected:\n" + _info + "\n"
                + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c1f4d2e7a3b5c6d8e0f1a2b3c4d5e6f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the two real tables are tracked, with no views or shadow tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "new_notes", "folders");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes run inside one transaction, so either both tables are emptied or, on failure,
    // neither is.
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `new_notes`");
      _db.execSQL("DELETE FROM `folders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NotesDao notesDao() {
    // The check is repeated inside the lock, so two threads arriving together still build only one
    // DAO.
    if (_notesDao == null) {
      synchronized (this) {
        if (_notesDao == null) {
          _notesDao = new NoteDaoImpl(this);
        }
      }
    }
    return _notesDao;
  }

  @Override
  public FolderDao folderDao() {
    if (_folderDao == null) {
      synchronized (this) {
        if (_folderDao == null) {
          _folderDao = new FolderDaoImpl(this);
        }
      }
    }
    return _folderDao;
  }
}
