/*
 * Maps FolderEntity rows of the folders table. An insertion adapter writes a whole row, a deletion
 * adapter deletes by id, and every read goes through query, which turns a statement into a list
 * and then releases it. Writes run in a Room transaction. observeAllFolders rebuilds its query on
 * each run and emits again when the folders table changes.
 */
package com.elroren.note.iphone.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elroren.note.iphone.model.FolderEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The FolderDao that Room's compiler would generate, written by hand (no annotation processor
 * runs in this build).
 */
public final class FolderDaoImpl implements FolderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  private final EntityDeletionOrUpdateAdapter<FolderEntity> __deletionAdapterOfFolderEntity;

  public FolderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a folder whose id already exists overwrites that row. A null id binds NULL,
    // and AUTOINCREMENT assigns a new id.
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `folders` (`id`,`name`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FolderEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The entity's updatedTime is stored in the date column, which is the column
        // observeAllFolders sorts by.
        if (entity.getUpdatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUpdatedTime());
        }
      }
    };
    this.__deletionAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `folders` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FolderEntity entity) {
        // A null id binds NULL, and id = NULL matches no row, so deleting an unsaved folder
        // removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public long insertFolder(final FolderEntity folder) {
    this.__db.assertNotSuspendingTransaction();
    // Returns the row id of the written row. When the write replaced an existing row, this is the
    // entity's own id.
    return this.__db.runInTransaction(() -> this.__insertionAdapterOfFolderEntity.insertAndReturnId(folder));
  }

  @Override
  public void deleteFolder(final FolderEntity folder) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.runInTransaction(() -> {
      this.__deletionAdapterOfFolderEntity.handle(folder);
    });
  }

  @Override
  public FolderEntity getFolderById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<FolderEntity> _result = query(_statement);
    // No match gives null rather than an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public FolderEntity getFolderByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE name = ?", 1);
    _statement.bindString(1, name);
    // name has no unique constraint and the query sets no order, so if two folders share a name,
    // either one may come back.
    final List<FolderEntity> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public Observable<List<FolderEntity>> observeAllFolders() {
    // Each run acquires its own query, since query() releases it.
    return RxRoom.createObservable(this.__db, new String[] {"folders"},
        () -> query(RoomSQLiteQuery.acquire("SELECT * FROM folders ORDER BY date DESC", 0)));
  }

  /**
   * Reads every row of the statement into folders, then closes the cursor and releases the
   * statement.
   */
  private List<FolderEntity> query(final RoomSQLiteQuery _statement) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized from the row count, so it does not grow while it is being filled.
      final List<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each nullable column stays null in the entity instead of being read as 0.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Long _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
        _result.add(new FolderEntity(_tmpId, _tmpName, _tmpDate));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
