/*
 * Describes the SQLite table MessageTbl to the Orma library: eighteen TEXT columns keyed by
 * message_id, with img_url, youtube_flg and youtube_url as the only ones allowed to hold NULL. The
 * constructor builds one ColumnDef per column, each able to read its value from a MessageTbl
 * object or from a Cursor, then caches the qualified result column names. The SQL builders and the
 * three row mappers (convertToArgs, bindArgs, newModelFromCursor) all walk the columns in one
 * fixed order, message_subject first and message_id last. A column added, removed or moved must
 * therefore be changed in every one of them together, or values land in the wrong column. An
 * optional ColumnPath passed to the constructor supplies a table alias used by the FROM clause and
 * the alias getters.
 */
package com.velnobex.peace.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A schema class for SELECT, INSERT, and DELETE queries.
 *
 * @see MessageTbl
 */
public class MessageTbl_Schema implements Schema<com.velnobex.peace.model.MessageTbl> {

    /**
     * Shared unaliased instance, created and passed through Schemas.register once when the class
     * is initialized; a schema with an alias needs the ColumnPath constructor instead.
     */
    public static final MessageTbl_Schema INSTANCE = Schemas.register(new MessageTbl_Schema());

    /**
     * Table alias taken from the ColumnPath, or null when none was given; it is fixed at
     * construction and read by getTableAlias, getEscapedTableAlias and getSelectFromTableClause.
     */
    @Nullable
    private final String $alias;

    /**
     * The key column; getPrimaryKey returns this definition and it is the last entry in every
     * column list of this class.
     */
    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> message_id;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> message_subject;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> message_body;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> img_url;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> coupon_flg;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> coupon_url;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> youtube_flg;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> youtube_url;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> read_flg;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> send_time;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> facebook_body;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> facebook_url;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> facebook_img;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> intro_facebook;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> twiter_body;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> line_body;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> mail_subject;

    public final ColumnDef<com.velnobex.peace.model.MessageTbl, String> mail_body;

    /**
     * Qualified names of all eighteen columns in the shared order, built once by the constructor;
     * getDefaultResultColumns hands out this same array on every call.
     */
    private final String[] $defaultResultColumns;

    public MessageTbl_Schema() {
        // Passes a null ColumnPath, which yields a schema with no alias, the form used by
        // INSTANCE.
        this(null);
    }

    public MessageTbl_Schema(@Nullable Aliases.ColumnPath $cp) {
        // Only the alias string is kept from the path; a null path leaves $alias null and every
        // alias-dependent method then falls back to the bare table name.
        this.$alias = $cp != null ? $cp.getAlias() : null;

        // ColumnDef.PRIMARY_KEY marks message_id as the key; like every column here it is declared
        // TEXT and mapped to a Java String.
        this.message_id = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "message_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_id;
            }

             // A String column needs no conversion for storage, so getSerialized returns the same
             // field value as get.
             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_id;
            }

            // Read with getString and no isNull check, the same as the other columns declared
            // without the NULLABLE flag.
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // Flag 0 means no NULLABLE flag; this matches the TEXT NOT NULL declaration for this
        // column in getCreateTableStatement and the null check in convertToArgs.
        this.message_subject = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "message_subject", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_subject;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_subject;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.message_body = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "message_body", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_body;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.message_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // ColumnDef.NULLABLE here matches the create statement, where img_url is declared without
        // NOT NULL.
        this.img_url = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "img_url", String.class, "TEXT", ColumnDef.NULLABLE) {
             @Override
            @Nullable
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.img_url;
            }

             @Override
            @Nullable
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.img_url;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                // isNull is tested before reading so that a stored SQL NULL comes back as a Java
                // null rather than through getString.
                return $cursor.isNull(columnIndex) ? null : $cursor.getString(columnIndex);
            }
        };

        // Same non-null pattern as message_subject: flag 0, plain getString read, and a null value
        // rejected by convertToArgs.
        this.coupon_flg = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "coupon_flg", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.coupon_flg;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.coupon_flg;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.coupon_url = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "coupon_url", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.coupon_url;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.coupon_url;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // Nullable like img_url; youtube_url below follows the same pattern, and together they
        // make up the three nullable columns.
        this.youtube_flg = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "youtube_flg", String.class, "TEXT", ColumnDef.NULLABLE) {
             @Override
            @Nullable
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.youtube_flg;
            }

             @Override
            @Nullable
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.youtube_flg;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.isNull(columnIndex) ? null : $cursor.getString(columnIndex);
            }
        };

        this.youtube_url = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "youtube_url", String.class, "TEXT", ColumnDef.NULLABLE) {
             @Override
            @Nullable
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.youtube_url;
            }

             @Override
            @Nullable
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.youtube_url;
            }

            @Override
            @Nullable
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.isNull(columnIndex) ? null : $cursor.getString(columnIndex);
            }
        };

        // Non-null TEXT column; a model with read_flg null fails in convertToArgs with an
        // IllegalArgumentException naming this field.
        this.read_flg = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "read_flg", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.read_flg;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.read_flg;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // Stored as TEXT like every other column, so send_time is kept and compared as a string,
        // not as a numeric value.
        this.send_time = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "send_time", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.send_time;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.send_time;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.facebook_body = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "facebook_body", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_body;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.facebook_url = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "facebook_url", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_url;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_url;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.facebook_img = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "facebook_img", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_img;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.facebook_img;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.intro_facebook = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "intro_facebook", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.intro_facebook;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.intro_facebook;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // The name twiter_body given here must match the column name written in
        // getCreateTableStatement and getInsertStatement, and the model field read by get.
        this.twiter_body = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "twiter_body", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.twiter_body;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.twiter_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.line_body = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "line_body", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.line_body;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.line_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        this.mail_subject = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "mail_subject", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.mail_subject;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.mail_subject;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // Last column definition; the result-column array below reads every field, so it must stay
        // after all of these assignments.
        this.mail_body = new ColumnDef<com.velnobex.peace.model.MessageTbl, String>(this, "mail_body", String.class, "TEXT", 0) {
             @Override
            @NonNull
            public String get(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.mail_body;
            }

             @Override
            @NonNull
            public String getSerialized(@NonNull com.velnobex.peace.model.MessageTbl $m) {
                return $m.mail_body;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int columnIndex) {
                return $cursor.getString(columnIndex);
            }
        };

        // Built only after every ColumnDef field is assigned, because it calls getQualifiedName on
        // each; its order matches getColumns, the insert column list and the offsets in
        // newModelFromCursor, so with these result columns message_id arrives at offset 17.
        $defaultResultColumns = new String[]{
                message_subject.getQualifiedName(),
                message_body.getQualifiedName(),
                img_url.getQualifiedName(),
                coupon_flg.getQualifiedName(),
                coupon_url.getQualifiedName(),
                youtube_flg.getQualifiedName(),
                youtube_url.getQualifiedName(),
                read_flg.getQualifiedName(),
                send_time.getQualifiedName(),
                facebook_body.getQualifiedName(),
                facebook_url.getQualifiedName(),
                facebook_img.getQualifiedName(),
                intro_facebook.getQualifiedName(),
                twiter_body.getQualifiedName(),
                line_body.getQualifiedName(),
                mail_subject.getQualifiedName(),
                mail_body.getQualifiedName(),
                message_id.getQualifiedName()            };
    }

    @Override
    @NonNull
    public Class<com.velnobex.peace.model.MessageTbl> getModelClass() {
        // The model class whose fields the mappers read and which newModelFromCursor instantiates
        // with its no-argument constructor.
        return com.velnobex.peace.model.MessageTbl.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        // Unquoted name; the SQL strings built in this class use the backtick-quoted form from
        // getEscapedTableName.
        return "MessageTbl";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`MessageTbl`";
    }

    @Override
    @Nullable
    public String getTableAlias() {
        // Null when the schema was constructed without a ColumnPath.
        return $alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        // Example: alias m1 gives `m1`; with no alias the result is null rather than an empty pair
        // of backticks.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // Example: with alias m1 the clause becomes `MessageTbl` AS `m1`; with no alias it is just
        // `MessageTbl`.
        StringBuilder s = new StringBuilder();

        s.append("`MessageTbl`");

        if ($alias != null) {
            s.append(" AS `" + $alias + "`");
        }

        return s.toString();
    }

    @Override
    @NonNull
    public ColumnDef<com.velnobex.peace.model.MessageTbl, String> getPrimaryKey() {
        return message_id;
    }

    @Override
    @NonNull
    public List<ColumnDef<com.velnobex.peace.model.MessageTbl, ?>> getColumns() {
        // Builds a fresh list on each call, in the same order as $defaultResultColumns and the
        // insert column list, with message_id last.
        return Arrays.<ColumnDef<com.velnobex.peace.model.MessageTbl, ?>>asList(
                message_subject,
                message_body,
                img_url,
                coupon_flg,
                coupon_url,
                youtube_flg,
                youtube_url,
                read_flg,
                send_time,
                facebook_body,
                facebook_url,
                facebook_img,
                intro_facebook,
                twiter_body,
                line_body,
                mail_subject,
                mail_body,
                message_id            );
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        // Returns the cached array itself rather than a copy, so every caller sees the same
        // instance.
        return $defaultResultColumns;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Nullable columns are written without NOT NULL; message_id alone carries PRIMARY KEY, and
        // because it is TEXT rather than INTEGER it does not become SQLite's rowid.
        StringBuilder s = new StringBuilder();

        s.append("CREATE TABLE `MessageTbl` (");

        s.append("`message_subject` TEXT NOT NULL");
        s.append(", ");
        s.append("`message_body` TEXT NOT NULL");
        s.append(", ");
        s.append("`img_url` TEXT ");
        s.append(", ");
        s.append("`coupon_flg` TEXT NOT NULL");
        s.append(", ");
        s.append("`coupon_url` TEXT NOT NULL");
        s.append(", ");
        s.append("`youtube_flg` TEXT ");
        s.append(", ");
        s.append("`youtube_url` TEXT ");
        s.append(", ");
        s.append("`read_flg` TEXT NOT NULL");
        s.append(", ");
        s.append("`send_time` TEXT NOT NULL");
        s.append(", ");
        s.append("`facebook_body` TEXT NOT NULL");
        s.append(", ");
        s.append("`facebook_url` TEXT NOT NULL");
        s.append(", ");
        s.append("`facebook_img` TEXT NOT NULL");
        s.append(", ");
        s.append("`intro_facebook` TEXT NOT NULL");
        s.append(", ");
        s.append("`twiter_body` TEXT NOT NULL");
        s.append(", ");
        s.append("`line_body` TEXT NOT NULL");
        s.append(", ");
        s.append("`mail_subject` TEXT NOT NULL");
        s.append(", ");
        s.append("`mail_body` TEXT NOT NULL");
        s.append(", ");
        s.append("`message_id` TEXT PRIMARY KEY");
        s.append(")");
        return s.toString();
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // No secondary indexes are declared for this table; lookups by message_id rely on the
        // primary key.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS lets this run against a database where the table was never created, without
        // raising an error.
        return "DROP TABLE IF EXISTS `MessageTbl`";
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        // Result shape: INSERT, an optional conflict clause, INTO `MessageTbl`, the eighteen
        // column names, then eighteen placeholders; for example REPLACE gives INSERT OR REPLACE
        // INTO `MessageTbl` (...) VALUES (...), which overwrites any existing row with the same
        // message_id.
        StringBuilder s = new StringBuilder();

        s.append("INSERT");

        // Each OnConflict code maps to the SQLite clause of the same name; NONE appends nothing,
        // leaving SQLite's default conflict handling, which is ABORT.
        switch (onConflictAlgorithm) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                s.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                s.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                s.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                s.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                s.append(" OR REPLACE");
                break;
            default:
                // A code outside the six handled values is rejected with an exception instead of
                // producing a statement with no valid conflict clause.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        s.append(" INTO `MessageTbl`");

        // This column order fixes placeholder positions: the first ? receives message_subject and
        // the eighteenth receives message_id, matching convertToArgs slots 0 to 17 and bindArgs
        // indexes 1 to 18.
        s.append(" (");
        s.append("`message_subject`");
        s.append(",");
        s.append("`message_body`");
        s.append(",");
        s.append("`img_url`");
        s.append(",");
        s.append("`coupon_flg`");
        s.append(",");
        s.append("`coupon_url`");
        s.append(",");
        s.append("`youtube_flg`");
        s.append(",");
        s.append("`youtube_url`");
        s.append(",");
        s.append("`read_flg`");
        s.append(",");
        s.append("`send_time`");
        s.append(",");
        s.append("`facebook_body`");
        s.append(",");
        s.append("`facebook_url`");
        s.append(",");
        s.append("`facebook_img`");
        s.append(",");
        s.append("`intro_facebook`");
        s.append(",");
        s.append("`twiter_body`");
        s.append(",");
        s.append("`line_body`");
        s.append(",");
        s.append("`mail_subject`");
        s.append(",");
        s.append("`mail_body`");
        s.append(",");
        s.append("`message_id`");
        s.append(")");

        // Exactly eighteen placeholders, one per listed column; a column added to the list needs
        // one more ? here or the statement will not compile in SQLite.
        s.append(" VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        return s.toString();
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection $conn, @NonNull com.velnobex.peace.model.MessageTbl $m, boolean withoutAutoId) {
        // Slot i holds the value for placeholder i+1 of getInsertStatement; each non-null column
        // throws IllegalArgumentException on a null field, so a bad model is rejected before any
        // SQL runs.
        Object[] args = new Object[18];
		if ($m.message_subject != null) {
            args[0] = $m.message_subject;
		} else {
		    throw new IllegalArgumentException("MessageTbl.message_subject must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.message_body != null) {
            args[1] = $m.message_body;
		} else {
		    throw new IllegalArgumentException("MessageTbl.message_body must not be null, or use @Nullable to declare it as NULL");
		}

		// A null img_url is allowed: there is no else branch, so slot 2 keeps the array's default
		// null.
		if ($m.img_url != null) {
            args[2] = $m.img_url;

		}

		if ($m.coupon_flg != null) {
            args[3] = $m.coupon_flg;
		} else {
		    throw new IllegalArgumentException("MessageTbl.coupon_flg must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.coupon_url != null) {
            args[4] = $m.coupon_url;
		} else {
		    throw new IllegalArgumentException("MessageTbl.coupon_url must not be null, or use @Nullable to declare it as NULL");
		}

		// Nullable, so slot 5 simply stays null when youtube_flg is null; youtube_url at slot 6
		// behaves the same.
		if ($m.youtube_flg != null) {
            args[5] = $m.youtube_flg;

		}

		if ($m.youtube_url != null) {
            args[6] = $m.youtube_url;

		}

		if ($m.read_flg != null) {
            args[7] = $m.read_flg;
		} else {
		    throw new IllegalArgumentException("MessageTbl.read_flg must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.send_time != null) {
            args[8] = $m.send_time;
		} else {
		    throw new IllegalArgumentException("MessageTbl.send_time must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.facebook_body != null) {
            args[9] = $m.facebook_body;
		} else {
		    throw new IllegalArgumentException("MessageTbl.facebook_body must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.facebook_url != null) {
            args[10] = $m.facebook_url;
		} else {
		    throw new IllegalArgumentException("MessageTbl.facebook_url must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.facebook_img != null) {
            args[11] = $m.facebook_img;
		} else {
		    throw new IllegalArgumentException("MessageTbl.facebook_img must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.intro_facebook != null) {
            args[12] = $m.intro_facebook;
		} else {
		    throw new IllegalArgumentException("MessageTbl.intro_facebook must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.twiter_body != null) {
            args[13] = $m.twiter_body;
		} else {
		    throw new IllegalArgumentException("MessageTbl.twiter_body must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.line_body != null) {
            args[14] = $m.line_body;
		} else {
		    throw new IllegalArgumentException("MessageTbl.line_body must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.mail_subject != null) {
            args[15] = $m.mail_subject;
		} else {
		    throw new IllegalArgumentException("MessageTbl.mail_subject must not be null, or use @Nullable to declare it as NULL");
		}

		if ($m.mail_body != null) {
            args[16] = $m.mail_body;
		} else {
		    throw new IllegalArgumentException("MessageTbl.mail_body must not be null, or use @Nullable to declare it as NULL");
		}

		// Checked last, so when several required fields are null the first failing one in column
		// order is reported; for example with both message_body and message_id null the exception
		// names message_body.
		if ($m.message_id != null) {
            args[17] = $m.message_id;
		} else {
		    throw new IllegalArgumentException("MessageTbl.message_id must not be null, or use @Nullable to declare it as NULL");
		}
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection $conn, @NonNull SQLiteStatement $stmt, @NonNull com.velnobex.peace.model.MessageTbl $m, boolean withoutAutoId) {
        // Binds directly onto the statement with 1-based indexes, one more than the matching
        // convertToArgs slot (mail_body is args[16] there and index 17 here); non-null columns get
        // no null check in this method, so their fields must already hold values, since Android's
        // bindString rejects a null argument.
        $stmt.bindString(1, $m.message_subject);
        $stmt.bindString(2, $m.message_body);
        // Nullable columns branch to bindNull because bindString cannot take a null value.
        if ($m.img_url != null) {
            $stmt.bindString(3, $m.img_url);
        } else {
            $stmt.bindNull(3);
        }
        $stmt.bindString(4, $m.coupon_flg);
        $stmt.bindString(5, $m.coupon_url);
        if ($m.youtube_flg != null) {
            $stmt.bindString(6, $m.youtube_flg);
        } else {
            $stmt.bindNull(6);
        }
        if ($m.youtube_url != null) {
            $stmt.bindString(7, $m.youtube_url);
        } else {
            $stmt.bindNull(7);
        }
        // From here to the end every column is non-null, so each field goes straight to bindString
        // at its fixed position.
        $stmt.bindString(8, $m.read_flg);
        $stmt.bindString(9, $m.send_time);
        $stmt.bindString(10, $m.facebook_body);
        $stmt.bindString(11, $m.facebook_url);
        $stmt.bindString(12, $m.facebook_img);
        $stmt.bindString(13, $m.intro_facebook);
        $stmt.bindString(14, $m.twiter_body);
        $stmt.bindString(15, $m.line_body);
        $stmt.bindString(16, $m.mail_subject);
        $stmt.bindString(17, $m.mail_body);
        $stmt.bindString(18, $m.message_id);
    }

    @Override
    @NonNull
    public com.velnobex.peace.model.MessageTbl newModelFromCursor(@NonNull OrmaConnection $conn, @NonNull Cursor $cursor, int offset) {
        // offset is the cursor column where this table's first column sits, letting the same
        // mapping read a row whose columns do not start at position 0; example: offset 0 reads
        // message_id from column 17, offset 5 from column 22.
        com.velnobex.peace.model.MessageTbl m = new com.velnobex.peace.model.MessageTbl();

        m.message_subject = $cursor.getString(offset + 0);

        m.message_body = $cursor.getString(offset + 1);

        // Only the three nullable columns test isNull before reading; every other column is read
        // with getString alone.
        m.img_url = $cursor.isNull(offset + 2) ? null : $cursor.getString(offset + 2);

        m.coupon_flg = $cursor.getString(offset + 3);

        m.coupon_url = $cursor.getString(offset + 4);

        m.youtube_flg = $cursor.isNull(offset + 5) ? null : $cursor.getString(offset + 5);

        m.youtube_url = $cursor.isNull(offset + 6) ? null : $cursor.getString(offset + 6);

        m.read_flg = $cursor.getString(offset + 7);

        m.send_time = $cursor.getString(offset + 8);

        m.facebook_body = $cursor.getString(offset + 9);

        m.facebook_url = $cursor.getString(offset + 10);

        m.facebook_img = $cursor.getString(offset + 11);

        m.intro_facebook = $cursor.getString(offset + 12);

        m.twiter_body = $cursor.getString(offset + 13);

        m.line_body = $cursor.getString(offset + 14);

        m.mail_subject = $cursor.getString(offset + 15);

        m.mail_body = $cursor.getString(offset + 16);

        // message_id is read last at offset + 17, matching its last place in $defaultResultColumns
        // and getColumns.
        m.message_id = $cursor.getString(offset + 17);

        return m;
    }
}
