/*
 * Models a content category that is parsed from JSON, stored in a table whose columns come from
 * getSqlStructure, and read back together with a count for each category. Identity rests on
 * category_id alone: equals and hashCode ignore the name, parent, count and lock state.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor

import com.google.gson.annotations.SerializedName
import com.briletra.utils.MyUtils

data class Category(
    @SerializedName("category_id")
    val category_id: String?,
    @SerializedName("category_name")
    var category_name: String?,
    @SerializedName("parent_id")
    val parent_id: Int?,
    var count: Int = 0,
    var isLocked: Int = 0
) {

    /**
     * count is not written because the table declared in getSqlStructure has no count column. It
     * only arrives through fromCursor.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("category_id", category_id)
        values.put("category_name", category_name)
        values.put("parent_id", parent_id)
        values.put("isLocked", isLocked)
        return values
    }

    override fun toString(): String {
        return "id =${category_id} name= ${category_name} isLocked ${isLocked}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (javaClass != other?.javaClass) return false

            other as Category

            // Two categories with the same id are equal, and so are two with a null id. This
            // matches hashCode, which returns 0 for a null id.
            return category_id == other.category_id

        }catch (ex: Throwable){
            return false
        }

    }

    override fun hashCode(): Int {
        return category_id?.hashCode() ?: 0
    }

    companion object {
        fun getSqlStructure(): String {
            return "category_id TEXT PRIMARY KEY,category_name TEXT,parent_id INT,isLocked INT"
        }

        /**
         * Expects column 0 to hold the count and columns 1 to 4 to hold the table columns in their
         * declared order, so the query must put a count before the table columns. A row that
         * throws is logged and skipped.
         */
        fun fromCursor(c: Cursor):ArrayList<Category> {
            val list = arrayListOf<Category>()
            if (c.moveToFirst()) {
                do {
                    try {
                        val count = c.getInt(0)
                        val category_id = c.getString(1)
                        val category_name = c.getString(2)
                        val parent_id = c.getInt(3)
                        val isLocked = c.getInt(4)
                        list.add(
                            Category(
                                category_id,
                                category_name,
                                parent_id,
                                count,
                                isLocked
                            )
                        )

                    }catch (ex: Throwable){
                        MyUtils.log("fromCursor errr ${ex.message}")
                    }

                } while (c.moveToNext())
            }
            return list
        }

    }


}
