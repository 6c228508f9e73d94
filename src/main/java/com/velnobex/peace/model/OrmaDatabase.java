/*
 * Gives the app typed access to its tables through one connection per instance. The constructor
 * opens that connection from the builder's context, the fixed file name and SCHEMAS. Every
 * accessor then wraps that same connection in a new selector, updater, deleter or inserter, so a
 * caller picks a table by method and builds the query on the returned object. Each table gets only
 * the operations that have an accessor here. Instances come from builder(context).build(), which
 * OrmaSingleton calls once and then shares.
 */
package com.velnobex.peace.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

/**
 * The app's database: every table of this package in one SQLite file. Each handle built here opens
 * that same file, so handles built beside the shared one see the same rows.
 */
public class OrmaDatabase {
    /**
     * File name inside the app's databases folder.
     */
    public static final String DEFAULT_NAME = "com.velnobex.peace.orma.db";

    /**
     * Handed whole to the connection in the constructor, and each accessor below passes the
     * matching INSTANCE from this list, so a new table needs both an entry here and its own
     * accessors.
     */
    public static final List<Schema<?>> SCHEMAS = Arrays.<Schema<?>>asList(
            MessageShopInfoTbl_Schema.INSTANCE,
            MessageTbl_Schema.INSTANCE,
            MultiShopTbl_Schema.INSTANCE,
            ShopInfoTbl_Schema.INSTANCE,
            TemplateAccessMapTbl_Schema.INSTANCE,
            TemplateAuthorityTbl_Schema.INSTANCE,
            TemplateCheckinTbl_Schema.INSTANCE,
            TemplateGeoFenceListTbl_Schema.INSTANCE,
            TemplateHgMenuTbl_Schema.INSTANCE,
            TemplateTabMenuTbl_Schema.INSTANCE,
            TemplateTbl_Schema.INSTANCE
    );

    /**
     * Made once in the constructor and never replaced; every object returned below holds this same
     * connection.
     */
    private final OrmaConnection connection;

    /**
     * Public, but Builder's constructor is package-private, so code outside this package arrives
     * here through builder(context).build(); only builder.context is read.
     */
    public OrmaDatabase(@NonNull Builder builder) {
        this.connection = new OrmaConnection(builder.context, DEFAULT_NAME, SCHEMAS);
    }

    /**
     * Passes the context to Builder, which swaps it for the application context.
     */
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Each call builds a new selector, so conditions set on one query are not carried into the
     * next; the same holds for every accessor below.
     */
    @NonNull
    public MessageShopInfoTbl_Selector selectFromMessageShopInfoTbl() {
        return new MessageShopInfoTbl_Selector(connection, MessageShopInfoTbl_Schema.INSTANCE);
    }

    @NonNull
    public MessageShopInfoTbl_Deleter deleteFromMessageShopInfoTbl() {
        return new MessageShopInfoTbl_Deleter(connection, MessageShopInfoTbl_Schema.INSTANCE);
    }

    /**
     * Returns the row id of the new row.
     */
    public long insertIntoMessageShopInfoTbl(@NonNull MessageShopInfoTbl model) {
        // Builds a fresh inserter for this one row; for many rows, keeping the result of
        // prepareInsertIntoMessageShopInfoTbl and calling execute on it per row saves one object
        // per row.
        return prepareInsertIntoMessageShopInfoTbl().execute(model);
    }

    @NonNull
    public Inserter<MessageShopInfoTbl> prepareInsertIntoMessageShopInfoTbl() {
        return new Inserter<>(connection, MessageShopInfoTbl_Schema.INSTANCE);
    }

    @NonNull
    public MessageTbl_Selector selectFromMessageTbl() {
        return new MessageTbl_Selector(connection, MessageTbl_Schema.INSTANCE);
    }

    /**
     * The only updater this class offers; no other table has an update accessor here.
     */
    @NonNull
    public MessageTbl_Updater updateMessageTbl() {
        return new MessageTbl_Updater(connection, MessageTbl_Schema.INSTANCE);
    }

    @NonNull
    public MessageTbl_Deleter deleteFromMessageTbl() {
        return new MessageTbl_Deleter(connection, MessageTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<MessageTbl> prepareInsertIntoMessageTbl() {
        return new Inserter<>(connection, MessageTbl_Schema.INSTANCE);
    }

    /**
     * MultiShopTbl can be read and inserted into, but has no deleter here.
     */
    @NonNull
    public MultiShopTbl_Selector selectFromMultiShopTbl() {
        return new MultiShopTbl_Selector(connection, MultiShopTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<MultiShopTbl> prepareInsertIntoMultiShopTbl() {
        return new Inserter<>(connection, MultiShopTbl_Schema.INSTANCE);
    }

    /**
     * ShopInfoTbl has no deleter here, so this class only adds to its rows.
     */
    @NonNull
    public ShopInfoTbl_Selector selectFromShopInfoTbl() {
        return new ShopInfoTbl_Selector(connection, ShopInfoTbl_Schema.INSTANCE);
    }

    /**
     * Returns the row id of the new row.
     */
    public long insertIntoShopInfoTbl(@NonNull ShopInfoTbl model) {
        return prepareInsertIntoShopInfoTbl().execute(model);
    }

    @NonNull
    public Inserter<ShopInfoTbl> prepareInsertIntoShopInfoTbl() {
        return new Inserter<>(connection, ShopInfoTbl_Schema.INSTANCE);
    }

    /**
     * This class has no selector for TemplateAccessMapTbl, only delete and insert.
     */
    @NonNull
    public TemplateAccessMapTbl_Deleter deleteFromTemplateAccessMapTbl() {
        return new TemplateAccessMapTbl_Deleter(connection, TemplateAccessMapTbl_Schema.INSTANCE);
    }

    /**
     * Returns the row id of the new row.
     */
    public long insertIntoTemplateAccessMapTbl(@NonNull TemplateAccessMapTbl model) {
        return prepareInsertIntoTemplateAccessMapTbl().execute(model);
    }

    @NonNull
    public Inserter<TemplateAccessMapTbl> prepareInsertIntoTemplateAccessMapTbl() {
        return new Inserter<>(connection, TemplateAccessMapTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateAuthorityTbl_Selector selectFromTemplateAuthorityTbl() {
        return new TemplateAuthorityTbl_Selector(connection, TemplateAuthorityTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateAuthorityTbl_Deleter deleteFromTemplateAuthorityTbl() {
        return new TemplateAuthorityTbl_Deleter(connection, TemplateAuthorityTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<TemplateAuthorityTbl> prepareInsertIntoTemplateAuthorityTbl() {
        return new Inserter<>(connection, TemplateAuthorityTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateCheckinTbl_Selector selectFromTemplateCheckinTbl() {
        return new TemplateCheckinTbl_Selector(connection, TemplateCheckinTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateCheckinTbl_Deleter deleteFromTemplateCheckinTbl() {
        return new TemplateCheckinTbl_Deleter(connection, TemplateCheckinTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<TemplateCheckinTbl> prepareInsertIntoTemplateCheckinTbl() {
        return new Inserter<>(connection, TemplateCheckinTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateGeoFenceListTbl_Selector selectFromTemplateGeoFenceListTbl() {
        return new TemplateGeoFenceListTbl_Selector(connection, TemplateGeoFenceListTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateGeoFenceListTbl_Deleter deleteFromTemplateGeoFenceListTbl() {
        return new TemplateGeoFenceListTbl_Deleter(connection, TemplateGeoFenceListTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<TemplateGeoFenceListTbl> prepareInsertIntoTemplateGeoFenceListTbl() {
        return new Inserter<>(connection, TemplateGeoFenceListTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateHgMenuTbl_Selector selectFromTemplateHgMenuTbl() {
        return new TemplateHgMenuTbl_Selector(connection, TemplateHgMenuTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateHgMenuTbl_Deleter deleteFromTemplateHgMenuTbl() {
        return new TemplateHgMenuTbl_Deleter(connection, TemplateHgMenuTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<TemplateHgMenuTbl> prepareInsertIntoTemplateHgMenuTbl() {
        return new Inserter<>(connection, TemplateHgMenuTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateTabMenuTbl_Selector selectFromTemplateTabMenuTbl() {
        return new TemplateTabMenuTbl_Selector(connection, TemplateTabMenuTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateTabMenuTbl_Deleter deleteFromTemplateTabMenuTbl() {
        return new TemplateTabMenuTbl_Deleter(connection, TemplateTabMenuTbl_Schema.INSTANCE);
    }

    @NonNull
    public Inserter<TemplateTabMenuTbl> prepareInsertIntoTemplateTabMenuTbl() {
        return new Inserter<>(connection, TemplateTabMenuTbl_Schema.INSTANCE);
    }

    /**
     * LaunchModeSelector and MakeHeaderItems read the first row of this table for the registration
     * URL and the header look.
     */
    @NonNull
    public TemplateTbl_Selector selectFromTemplateTbl() {
        return new TemplateTbl_Selector(connection, TemplateTbl_Schema.INSTANCE);
    }

    @NonNull
    public TemplateTbl_Deleter deleteFromTemplateTbl() {
        return new TemplateTbl_Deleter(connection, TemplateTbl_Schema.INSTANCE);
    }

    /**
     * Returns the row id of the new row.
     */
    public long insertIntoTemplateTbl(@NonNull TemplateTbl model) {
        return prepareInsertIntoTemplateTbl().execute(model);
    }

    @NonNull
    public Inserter<TemplateTbl> prepareInsertIntoTemplateTbl() {
        return new Inserter<>(connection, TemplateTbl_Schema.INSTANCE);
    }

    /**
     * Collects settings for build(); each build() makes a new OrmaDatabase with its own connection
     * to the same file.
     */
    public static class Builder {
        final Context context;

        /**
         * Starts as NONE; build() passes the builder on, but the constructor reads only its
         * context.
         */
        AccessThreadConstraint writeOnMainThread = AccessThreadConstraint.NONE;

        Builder(@NonNull Context context) {
            // The application context outlives any activity, so the handle that OrmaSingleton
            // keeps statically holds no activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Recorded only; writes are allowed on any thread.
         */
        public Builder writeOnMainThread(@NonNull AccessThreadConstraint constraint) {
            this.writeOnMainThread = constraint;
            // Returns the same builder so that calls chain, as in OrmaSingleton.
            return this;
        }

        public OrmaDatabase build() {
            return new OrmaDatabase(this);
        }
    }
}
