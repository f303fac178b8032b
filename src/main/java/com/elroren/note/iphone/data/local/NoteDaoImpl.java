/*
 * Stores and reads notes in the new_notes SQLite table through Room. Writes go through insert and
 * delete statements built once in the constructor. Reads run SQL, walk a Cursor and rebuild each
 * NoteEntity column by column. The element list is the only field passed through the shared
 * ElementConverter, held as text in the elements column; booleans are kept as 0/1 integers, and a
 * null id, elements or title is written and read back as SQL NULL. Blocking methods run on the
 * caller's thread, while the observe methods wrap a query in an RxJava Observable that Room
 * re-runs whenever new_notes is invalidated.
 */
package com.elroren.note.iphone.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elroren.note.iphone.model.NoteElement;
import com.elroren.note.iphone.model.NoteEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoteDaoImpl implements NotesDao {
  /**
   * The database whose transactions, statement pool and invalidation tracking the methods below
   * rely on.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert. Because it uses INSERT OR REPLACE, a note whose id
   * already exists overwrites that row instead of failing, so insertNote also serves as an update.
   */
  private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  /**
   * A single converter instance shared by the write adapter and every read path. It turns the
   * element list into the elements column text and back.
   */
  private final ElementConverter __elementConverter = new ElementConverter();

  /**
   * Deletes by id only, so no other field of the passed NoteEntity affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;

  /**
   * Pooled statement for deleteNoteById. Each acquire must be matched by a release so the compiled
   * statement can be reused by later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

  public NoteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // On an id conflict, SQLite removes the old row and writes this one, so every column is
        // replaced, not just the changed ones. The column order here fixes the bind indexes 1 to 9
        // used in bind below.
        return "INSERT OR REPLACE INTO `new_notes` (`id`,`elements`,`title`,`updatedTime`,`createdDate`,`deletedDate`,`isPinned`,`passwordRequire`,`idFolder`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NoteEntity entity) {
        // A null id is bound as NULL. If id is the table's integer primary key, SQLite then
        // assigns a new rowid; a non-null id targets that row and replaces it.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Elements are stored as a single text column. jsonToElements on the read side must stay
        // the inverse of elementsToJson, or notes will not round-trip.
        final String _tmp = __elementConverter.elementsToJson(entity.getElements());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // Timestamps are bound as raw longs. A deletedDate of 0 is what the folder queries treat
        // as a live note, and any positive value is what observeDeletedNotes lists.
        statement.bindLong(4, entity.getUpdatedTime());
        statement.bindLong(5, entity.getCreatedDate());
        statement.bindLong(6, entity.getDeletedDate());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side treats
        // any nonzero value as true.
        final int _tmp_1 = entity.isPinned() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getPasswordRequire() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.getIdFolder());
      }
    };
    // Runs the same DELETE as the deletion adapter, but binds a plain id instead of taking it from
    // an entity.
    this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM new_notes WHERE id = ?";
      }
    };
    this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `new_notes` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NoteEntity entity) {
        // A null id binds NULL. Since id = NULL is never true in SQL, such a delete removes no
        // rows.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  /**
   * Declares no converter classes for Room to supply. ElementConverter is created directly as a
   * field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertNote(final NoteEntity note) {
    // Rejects calls made inside a suspending (coroutine) Room transaction, which this blocking
    // path must not run in.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row, or -1 if the insert did not happen.
      final long _result = this.__insertionAdapterOfNoteEntity.insertAndReturnId(note);
      // The transaction is marked successful only after the insert returns. If binding or
      // inserting throws, endTransaction in finally rolls the write back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteNote(final NoteEntity note) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle binds the note's id and runs the DELETE. A note with no matching row is ignored
      // without error.
      this.__deletionAdapterOfNoteEntity.handle(note);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int deleteNoteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    // Takes the shared statement, or a fresh one if another caller holds it, and binds the id
    // before the transaction starts.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteNoteById.acquire();
    _stmt.bindLong(1, id);
    try {
      // Runs the delete in a transaction and returns the number of rows removed, for example 0
      // when no note has that id.
      return this.__db.runInTransaction(_stmt::executeUpdateDelete);
    } finally {
      // The statement is released even when the delete throws, so later calls can still reuse it.
      this.__preparedStmtOfDeleteNoteById.release(_stmt);
    }
  }

  @Override
  public Observable<List<NoteEntity>> observeAllNotes() {
    // Emits the getAllNotesDesc result on subscription and again each time Room reports a change
    // to new_notes, so any insert or delete through this DAO triggers a full reload of every row.
    // Soft-deleted notes are included, because that query does not filter on deletedDate.
    return RxRoom.createObservable(this.__db, new String[] {"new_notes"}, this::getAllNotesDesc);
  }

  @Override
  public List<NoteEntity> getAllNotesOnce() {
    // Gives the same rows as observeAllNotes, read once on the calling thread.
    return getAllNotesDesc();
  }

  @Override
  public List<NoteEntity> getAllNotes() {
    return getAllNotesDesc();
  }

  @Override
  public NoteEntity getNoteById(final long noteId) {
    final String _sql = "SELECT * FROM new_notes WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteId);
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so a renamed or missing column throws
      // here rather than partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfPasswordRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRequire");
      final int _cursorIndexOfIdFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "idFolder");
      final NoteEntity _result;
      // Only the first matching row is read. No match gives null rather than an exception, so
      // callers must handle a missing note.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final List<NoteElement> _tmpElements;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        // A NULL elements column reaches the converter as null. Whatever ElementConverter returns
        // for null becomes the note's element list.
        _tmpElements = this.__elementConverter.jsonToElements(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpDeletedDate;
        _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
        final boolean _tmpIsPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
        // Any nonzero integer reads as true, which matches the 1/0 written by the insert adapter.
        _tmpIsPinned = _tmp_1 != 0;
        final boolean _tmpPasswordRequire;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequire);
        _tmpPasswordRequire = _tmp_2 != 0;
        final long _tmpIdFolder;
        _tmpIdFolder = _cursor.getLong(_cursorIndexOfIdFolder);
        // Arguments are passed in the same order as the columns were read, and the constructor's
        // parameter order must match it.
        _result = new NoteEntity(_tmpId,_tmpElements,_tmpTitle,_tmpUpdatedTime,_tmpCreatedDate,_tmpDeletedDate,_tmpIsPinned,_tmpPasswordRequire,_tmpIdFolder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released on every exit path, including when the
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<NoteEntity>> observeDeletedNotes() {
    // Lists soft-deleted notes only. Any positive deletedDate counts, and the most recent deletion
    // comes first.
    final String _sql = "SELECT * FROM new_notes WHERE deletedDate > 0 ORDER BY deletedDate DESC";
    // The query is acquired once, outside the callable, so every re-run of the Observable reuses
    // this same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each invalidation of new_notes re-runs call() and emits a freshly built list; the previous
    // list is not updated in place.
    return RxRoom.createObservable(this.__db, new String[] {"new_notes"}, new Callable<List<NoteEntity>>() {
      @Override
      public List<NoteEntity> call() throws Exception {
        // The outer __db field is used here because the callable has no this.__db of its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfPasswordRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRequire");
          final int _cursorIndexOfIdFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "idFolder");
          // The list is presized to the row count, so adding rows never has to grow it.
          final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
          // The cursor starts before the first row. An empty result skips the loop and emits an
          // empty list, not null.
          while (_cursor.moveToNext()) {
            final NoteEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<NoteElement> _tmpElements;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            _tmpElements = __elementConverter.jsonToElements(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpDeletedDate;
            _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
            final boolean _tmpIsPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_1 != 0;
            final boolean _tmpPasswordRequire;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequire);
            _tmpPasswordRequire = _tmp_2 != 0;
            final long _tmpIdFolder;
            _tmpIdFolder = _cursor.getLong(_cursorIndexOfIdFolder);
            _item = new NoteEntity(_tmpId,_tmpElements,_tmpTitle,_tmpUpdatedTime,_tmpCreatedDate,_tmpDeletedDate,_tmpIsPinned,_tmpPasswordRequire,_tmpIdFolder);
            _result.add(_item);
          }
          // Closes only the cursor. The query stays acquired because later emissions still need
          // it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<NoteEntity>> observeNotesByFolder(final long folderId) {
    // Lists only live notes in one folder: deletedDate must be exactly 0, so soft-deleted notes
    // drop out. The most recently updated note comes first.
    final String _sql = "SELECT * FROM new_notes WHERE idFolder = ? AND deletedDate = 0 ORDER BY updatedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder id is bound once here and reused by every re-run. Watching a different folder
    // needs a new Observable.
    _statement.bindLong(_argIndex, folderId);
    return RxRoom.createObservable(this.__db, new String[] {"new_notes"}, new Callable<List<NoteEntity>>() {
      @Override
      public List<NoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfPasswordRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRequire");
          final int _cursorIndexOfIdFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "idFolder");
          // The list is presized to the row count; an empty folder yields an empty list rather
          // than null.
          final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final List<NoteElement> _tmpElements;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfElements)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfElements);
            }
            // A NULL elements column is passed to the converter as null, the same as on the other
            // read paths.
            _tmpElements = __elementConverter.jsonToElements(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpUpdatedTime;
            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpDeletedDate;
            _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
            final boolean _tmpIsPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_1 != 0;
            final boolean _tmpPasswordRequire;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequire);
            _tmpPasswordRequire = _tmp_2 != 0;
            final long _tmpIdFolder;
            _tmpIdFolder = _cursor.getLong(_cursorIndexOfIdFolder);
            _item = new NoteEntity(_tmpId,_tmpElements,_tmpTitle,_tmpUpdatedTime,_tmpCreatedDate,_tmpDeletedDate,_tmpIsPinned,_tmpPasswordRequire,_tmpIdFolder);
            _result.add(_item);
          }
          // The cursor is closed after each run. The bound query stays acquired for the next
          // emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NoteEntity> getAllNotesAsc() {
    // Orders by oldest update first. Like getAllNotesDesc, it returns soft-deleted notes too.
    final String _sql = "SELECT * FROM new_notes ORDER BY updatedTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, so calling this from the UI thread blocks it until all
    // rows are read.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfPasswordRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRequire");
      final int _cursorIndexOfIdFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "idFolder");
      // The list is presized to the row count, and an empty table gives an empty list.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final List<NoteElement> _tmpElements;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        _tmpElements = this.__elementConverter.jsonToElements(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpDeletedDate;
        _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
        final boolean _tmpIsPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_1 != 0;
        final boolean _tmpPasswordRequire;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequire);
        _tmpPasswordRequire = _tmp_2 != 0;
        final long _tmpIdFolder;
        _tmpIdFolder = _cursor.getLong(_cursorIndexOfIdFolder);
        _item = new NoteEntity(_tmpId,_tmpElements,_tmpTitle,_tmpUpdatedTime,_tmpCreatedDate,_tmpDeletedDate,_tmpIsPinned,_tmpPasswordRequire,_tmpIdFolder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NoteEntity> getAllNotesDesc() {
    // Orders by newest update first and does not filter on deletedDate. The observe and one-shot
    // all-notes methods above read through here.
    final String _sql = "SELECT * FROM new_notes ORDER BY updatedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfPasswordRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordRequire");
      final int _cursorIndexOfIdFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "idFolder");
      // Rows arrive already sorted by updatedTime, so the list keeps SQLite's order without
      // sorting again.
      final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final List<NoteElement> _tmpElements;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfElements);
        }
        // Each row's element text is parsed separately, so a large table means one converter call
        // per note on every reload.
        _tmpElements = this.__elementConverter.jsonToElements(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpUpdatedTime;
        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpDeletedDate;
        _tmpDeletedDate = _cursor.getLong(_cursorIndexOfDeletedDate);
        final boolean _tmpIsPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp_1 != 0;
        final boolean _tmpPasswordRequire;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPasswordRequire);
        _tmpPasswordRequire = _tmp_2 != 0;
        final long _tmpIdFolder;
        _tmpIdFolder = _cursor.getLong(_cursorIndexOfIdFolder);
        _item = new NoteEntity(_tmpId,_tmpElements,_tmpTitle,_tmpUpdatedTime,_tmpCreatedDate,_tmpDeletedDate,_tmpIsPinned,_tmpPasswordRequire,_tmpIdFolder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countNotesInFolder(final long folderId) {
    // Uses the same filter as observeNotesByFolder, so the count matches the size of that folder's
    // list.
    final String _sql = "SELECT COUNT(*) FROM new_notes WHERE idFolder =? AND deletedDate = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row holding the count, for example 3 for a folder with three
      // live notes, and 0 for an empty or unknown folder.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed before the count is returned.
      _cursor.close();
      _statement.release();
    }
  }
}
