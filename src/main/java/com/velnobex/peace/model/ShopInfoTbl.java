/*
 * Row model for the ShopInfoTbl table: Orma maps each annotated public field to a column, with
 * member_id as a primary key the caller supplies instead of one the database generates.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class ShopInfoTbl {

        @PrimaryKey(auto = false)
        public int member_id;

        @Column
        public String device_id;

        @Column
        public int execute_tracking_flg;

        @Column
        public String ssid;
        @Column
        public String boot_progress;

    }
