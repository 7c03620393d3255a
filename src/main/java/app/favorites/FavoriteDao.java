package app.favorites;

/**
 * Marker type returned by the database; callers cast it to FavoriteDaoImpl to use its queries.
 */
public interface FavoriteDao {
}
