package ru.prideria.sqlite2xl.model;

/**
 * One warehouse row as read from the import database: bearing number, quantity, price, remark and
 * storage place.
 */
public class Users {

    private String numberRu;
    private String quanTity;
    private String bearingPrice;
    private String reMarka;
    private String stoRage;

    public Users(String numberRu, String quanTity, String bearingPrice, String reMarka, String stoRage) {
        this.numberRu = numberRu;
        this.quanTity = quanTity;
        this.bearingPrice = bearingPrice;
        this.reMarka = reMarka;
        this.stoRage = stoRage;
    }

    public String getNumberRu() {
        return numberRu;
    }

    public String getQuanTity() {
        return quanTity;
    }

    public String getBearingPrice() {
        return bearingPrice;
    }

    public String getReMarka() {
        return reMarka;
    }

    public String getStoRage() {
        return stoRage;
    }
}
