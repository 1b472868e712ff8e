/*
 * Open delegate shared by two Room databases, chosen by kind. Kind 0 holds a stemified track cache
 * table and kind 1 holds a stored events table. Each callback switches on kind to create, drop,
 * validate or track the matching single table. Creating the tables also writes an identity hash
 * into room_master_table. That hash equals the first string given to the base constructor for the
 * same kind.
 */
package unnamed;

import com.ralvalor.sdk.eventkit.internal.database.StoredEventDatabase_Impl;
import com.ralvalor.stems.local_storage.StemzRoomDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class RoomOpenDelegate extends BaseOpenDelegate {
   // 0: stemified track cache database, 1: stored events database
   public final int kind;
   public final Database database;

   public RoomOpenDelegate(StemzRoomDatabase_Impl database) {
      // This first string reappears as the identity hash written by createAllTables for this kind,
      // so the two must change together.
      super(2, "a63deb86d0e0ed368e2143a5dd61b95a", "ecef2f10d9f0ccafb15bf748461fe2f0");
      this.kind = 0;
      this.database = database;
   }

   public RoomOpenDelegate(StoredEventDatabase_Impl database) {
      super(1, "657a974c21457c34c85c56d6f3b78d4e", "0d156ee47d6628465ef2fce7626908d4");
      this.kind = 1;
      this.database = database;
   }

   @Override
   public final void createAllTables(DbConnection connection) {
      switch(this.kind) {
      case 0:
         SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `cache_stemified_track_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT, `createTimestamp` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`id`))");
         // IF NOT EXISTS lets these statements run where the tables already exist. INSERT OR
         // REPLACE keeps a single master row with id 42.
         SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         SqlUtil.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a63deb86d0e0ed368e2143a5dd61b95a')");
         break;
      default:
         SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS `stored_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serialized_json` TEXT NOT NULL)");
         SqlUtil.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         SqlUtil.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '657a974c21457c34c85c56d6f3b78d4e')");
      }

   }

   @Override
   public final void dropAllTables(DbConnection connection) {
      switch(this.kind) {
      case 0:
         // Only the data table is dropped, and room_master_table stays in place.
         SqlUtil.execSql(connection, "DROP TABLE IF EXISTS `cache_stemified_track_table`");
         break;
      default:
         SqlUtil.execSql(connection, "DROP TABLE IF EXISTS `stored_events`");
      }

   }

   @Override
   public final void onCreate(DbConnection connection) {
   }

   @Override
   public final void onOpen(DbConnection connection) {
      switch(this.kind) {
      case 0:
         ((StemzRoomDatabase_Impl)this.database).initInvalidationTracker(connection);
         break;
      default:
         ((StoredEventDatabase_Impl)this.database).initInvalidationTracker(connection);
      }

   }

   @Override
   public final void onPostMigrate(DbConnection connection) {
   }

   @Override
   public final void onPreMigrate(DbConnection connection) {
      switch(this.kind) {
      case 0:
         // Both kinds make the same call here, so this step does not depend on kind.
         DatabaseExecutor.dropFtsSyncTriggers(connection);
         break;
      default:
         DatabaseExecutor.dropFtsSyncTriggers(connection);
      }

   }

   @Override
   public final ValidationResult onValidateSchema(DbConnection connection) {
      switch(this.kind) {
      case 0: {
         Map columns = new LinkedHashMap<>();
         // The expected columns mirror the CREATE statement. Only id has 1 as its first argument,
         // matching its role as primary key. The last argument is false only for artist, the one
         // nullable column.
         columns.put("id", new TableColumn(1, 1, "id", "TEXT", null, true));
         columns.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
         columns.put("artist", new TableColumn(0, 1, "artist", "TEXT", null, false));
         columns.put("createTimestamp", new TableColumn(0, 1, "createTimestamp", "INTEGER", null, true));
         columns.put("source", new TableColumn(0, 1, "source", "TEXT", null, true));
         LinkedHashSet foreignKeys = new LinkedHashSet<>();
         LinkedHashSet indices = new LinkedHashSet<>();
         TableSchema expected = new TableSchema("cache_stemified_track_table", columns, foreignKeys, indices);
         // The table is read back from the live connection and compared as a whole, including the
         // empty foreign key and index sets. Any difference fails validation.
         TableSchema found = SchemaReader.readTable(connection, "cache_stemified_track_table");
         if (!expected.equals(found)) {
            // The failure message names the table and entity class and prints both schemas, so the
            // mismatch can be seen.
            return new ValidationResult("cache_stemified_track_table(com.ralvalor.stems.stemified_track_cache_storage.CacheStemifiedTrackEntity).\n Expected:\n" + expected + "\n Found:\n" + found, 0, false);
         }

         return new ValidationResult(null, 0, true);
      }
      default: {
         Map columns = new LinkedHashMap<>();
         // Same pattern as the first table: id alone carries 1 as its first argument, and both
         // columns are NOT NULL, so both end with true.
         columns.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
         columns.put("serialized_json", new TableColumn(0, 1, "serialized_json", "TEXT", null, true));
         LinkedHashSet foreignKeys = new LinkedHashSet<>();
         LinkedHashSet indices = new LinkedHashSet<>();
         TableSchema expected = new TableSchema("stored_events", columns, foreignKeys, indices);
         TableSchema found = SchemaReader.readTable(connection, "stored_events");
         if (!expected.equals(found)) {
            return new ValidationResult("stored_events(com.ralvalor.sdk.eventkit.internal.database.StoredEvent).\n Expected:\n" + expected + "\n Found:\n" + found, 0, false);
         }

         return new ValidationResult(null, 0, true);
      }
      }
   }
}
