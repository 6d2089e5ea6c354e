/*
 * Holds one warehouse row as five strings, passed to the constructor in the order number,
 * quantity, price, remark, storage; there are no setters, so the values stay as constructed and
 * are only read back through the getters.
 */
package ru.prideria.sqlite2xl.model;

/**
 * One warehouse row as read from the import database: bearing number, quantity, price, remark and
 * storage place.
 */
public class Users {

    private String numberRu;
    private String quantity;
    private String bearingPrice;
    private String remarka;
    private String storage;

    public Users(String numberRu, String quantity, String bearingPrice, String remarka, String storage) {
        this.numberRu = numberRu;
        this.quantity = quantity;
        this.bearingPrice = bearingPrice;
        this.remarka = remarka;
        this.storage = storage;
    }

    public String getNumberRu() {
        return numberRu;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getBearingPrice() {
        return bearingPrice;
    }

    public String getRemarka() {
        return remarka;
    }

    public String getStorage() {
        return storage;
    }
}
