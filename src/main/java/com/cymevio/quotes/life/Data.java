/*
 * Plain holder with package-visible fields; the setters only assign, and a field stays null until
 * its setter is called.
 */
package com.cymevio.quotes.life;

/**
 * Holds the values of one status_list row that SqlLiteDbHelper reads: the status text, and the
 * text of a favourite status.
 */
public class Data {
    String status;
    String fav_status;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFav_status(String fav_status) {
        this.fav_status = fav_status;
    }
}
