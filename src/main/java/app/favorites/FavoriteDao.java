package app.favorites;

/**
 * The favorites queries that the app calls through the database; FavoriteDaoImpl implements them.
 */
public interface FavoriteDao {
    Favorite findByFavoriteId(String favoriteId);

    void insert(Favorite favorite);

    void delete(Favorite favorite);
}
