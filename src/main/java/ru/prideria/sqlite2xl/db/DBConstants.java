/*
 * Names and SQL for the bearingwarehouse table: its columns, a select-all query and the CREATE
 * statement that DBHelper.onCreate runs. DBQueries uses these names both to read stock rows and to
 * write enriched rows into the warehouse table, and the export screen exports the same table.
 */
package ru.prideria.sqlite2xl.db;

public class DBConstants {

    //Table name
    public static final String USER_TABLE = "bearingwarehouse";

    //Fields
    static final String COLUMN_ID = "_id";

    //Fields
    static final String COLUMN_IDBEARING = "id_bearing";

    //Fields
    static final String COLUMN_NUMBEREN = "numberen";
    static final String COLUMN_INNERDIAMETERD = "innerdiameterd";
    static final String COLUMN_OUTSIDEDIAMETERD = "outsidediameterd";
    static final String COLUMN_WIDTHB = "widthb";

    public static final String QUANTITY = "quantity";
    public static final String BEARING_PRICE = "bearing_price";
    public static final String REMARKA = "remarka";
    public static final String STORAGE = "storage";


    //Fields
    public static final String COLUMN_NUMBERRU = "numberru";
    /**
     * Returns every column, so readers must look columns up by name.
     */
    public static final String SELECT_QUERY = "SELECT * FROM " + USER_TABLE;

    /**
     * Every column except the key, remarka and storage is NOT NULL, so an insert must supply
     * id_bearing, both numbers, the three dimension columns, quantity and price or it is rejected.
     */
    static final String CREATE_USER_TABLE =
            "CREATE TABLE IF NOT EXISTS " + USER_TABLE + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY," +
                    COLUMN_IDBEARING + " NUMERIC NOT NULL," +
                    COLUMN_NUMBERRU + " NUMERIC NOT NULL," +
                    COLUMN_NUMBEREN + " NUMERIC NOT NULL," +
                    COLUMN_INNERDIAMETERD + " NUMERIC NOT NULL," +
                    COLUMN_OUTSIDEDIAMETERD + " NUMERIC NOT NULL," +
                    COLUMN_WIDTHB + " NUMERIC NOT NULL," +
                    QUANTITY + " NUMERIC NOT NULL," +
                    BEARING_PRICE + " NUMERIC NOT NULL," +
                    REMARKA + " TEXT," +
                    STORAGE + " TEXT" +
                    ")";
}
