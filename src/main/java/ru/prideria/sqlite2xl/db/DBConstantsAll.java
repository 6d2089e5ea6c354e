/*
 * Package-private names for two tables. One is a customers table, with its CREATE statement and
 * select query. The other is the radiaballbearingsall catalog, given by TABLE, with its column
 * names. DBQueries uses only TABLE from here, to look catalog rows up by numberru.
 */
package ru.prideria.sqlite2xl.db;

class DBConstantsAll {

    //Table name
    static final String USER_TABLE = "customers";
    //Fields
    static final String CONTACT_ID = "contact_id";

    //Fields
    public static final String COLUMN_NUMBERRU = "numberru";
    public static final String COLUMN_NUMBEREN = "numberen";
    public static final String COLUMN_INNERDIAMETERD = "innerdiameterd";
    public static final String COLUMN_OUTSIDEDIAMETERD = "outsidediameterd";
    public static final String COLUMN_WIDTHB = "widthb";

    public static final String COLUMN_PICNAME = "picname";

    public static final String QUANTITY = "quantity";
    public static final String BEARING_PRICE = "bearing_price";
    public static final String REMARKA = "remarka";
    public static final String STORAGE = "storage";



    static final String CONTACT_PERSON_NAME = "contact_person_name";
    static final String CONTACT_NO = "contact_no";
    static final String CONTACT_PHOTO = "contact_photo";
    /**
     * Reads all rows of customers, not of the catalog table named by TABLE.
     */
    static final String SELECT_QUERY = "SELECT * FROM " + USER_TABLE;

    //Fields
    public static final String COLUMN_ID = "_id";
    static final String TABLE = "radiaballbearingsall";

    /**
     * contact_id is an INTEGER PRIMARY KEY that SQLite assigns on insert, and contact_photo stays
     * NULL unless a value is given.
     */
    static final String CREATE_USER_TABLE =
            "CREATE TABLE IF NOT EXISTS " + USER_TABLE + " (" +
                    CONTACT_ID + " INTEGER PRIMARY KEY," +
                    CONTACT_PERSON_NAME + " TEXT," +
                    CONTACT_NO + " TEXT," +
                    CONTACT_PHOTO + " BLOB DEFAULT NULL" +
                    ")";
}
