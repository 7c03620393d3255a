package app.favorites;

/**
 * One row of the Favorites table. A rowId of 0 means the row has not been stored yet.
 */
public class Favorite {

    // stored in the "id" column
    public int rowId;

    public String favoriteId;

    public String favoriteName;

    public String favoriteLogo;

    public String getFavoriteId() {
        return favoriteId;
    }
}
