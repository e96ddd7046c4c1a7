/*
 * SQL text kept as constants for user lookup, per-user practice profiles, and match recaps linked
 * to users; callers prepare these statements and bind values in the order of their ? placeholders.
 * The users table is read and written here but never created, while the three CREATE statements
 * use IF NOT EXISTS so they can run on every start.
 */
package net.raldenix.perry.common.util;

public class DataQuery {

    // NON-CHANGING
    public static final String USERS_TABLE = "users";
    public static final String PRACTICE_TABLE = "practice";
    public static final String RECAP_TABLE = "practice_recap";
    public static final String RECAP_USER_TABLE = "practice_recap_user";

    public static final String INSERT_USER = "INSERT INTO `users` (username, realname, uuid) VALUES (?,?,?)";
    public static final String SELECT_USER_BY_NAME = "SELECT id, realname, uuid FROM `users` WHERE username = ?";
    public static final String SELECT_USER_BY_UUID = "SELECT id, realname, uuid FROM `users` WHERE uuid = ?";

    public static final String CREATE_PRACTICE = "CREATE TABLE IF NOT EXISTS `practice` (\n" +
            " `user_id` int(11) NOT NULL,\n" +
            " `stats` longtext DEFAULT NULL,\n" +
            " `ignore_list` longtext DEFAULT NULL,\n" +
            " `kits` longtext DEFAULT NULL,\n" +
            " `settings` longtext DEFAULT NULL,\n" +
            " `map_selections` longtext DEFAULT NULL,\n" +
            " `ranked_data` longtext DEFAULT NULL,\n" +
            " `rank` int(11) DEFAULT 0,\n" +
            " `staff_rank` int(11) DEFAULT NULL,\n" +
            " PRIMARY KEY (`user_id`)\n" +
            ") ENGINE=InnoDB DEFAULT CHARSET=latin1";
    /**
     * Only user_id is set, so the other columns take their defaults (NULL, rank 0), and a second
     * insert for the same user fails on the primary key.
     */
    public static final String INSERT_PRACTICE = "INSERT INTO `practice` (user_id) VALUES (?)";
    /**
     * Nine parameters in this order, not table column order: stats, kits, settings, rank,
     * staff_rank, map_selections, ranked_data, ignore_list, then user_id.
     */
    public static final String UPDATE_PRACTICE = "UPDATE `practice` SET stats = ?, kits = ?, settings = ?, rank = ?, " +
            "staff_rank = ?, map_selections = ?, ranked_data = ?, " +
            "ignore_list = ? WHERE user_id = ?";
    public static final String SELECT_PRACTICE = "SELECT * FROM `practice` WHERE user_id = ?";

    public static final String CREATE_RECAP = "CREATE TABLE IF NOT EXISTS `practice_recap` ( " +
            "`id` int(11) NOT NULL AUTO_INCREMENT, " +
            "`recap_id` varchar(36) DEFAULT NULL COLLATE latin1_swedish_ci, " +
            "`data` longtext DEFAULT NULL COLLATE utf8mb4_bin, " +
            "`time` timestamp DEFAULT current_timestamp(), " +
            "INDEX (`recap_id`(36)), " +
            "PRIMARY KEY (`id`)) ENGINE=InnoDB DEFAULT CHARSET=latin1";
    public static final String INSERT_RECAP = "INSERT INTO`practice_recap` (recap_id, data) VALUES (?, ?)";

    public static final String CREATE_RECAP_USER = "CREATE TABLE IF NOT EXISTS `practice_recap_user` ( " +
            "`id` int(11) NOT NULL AUTO_INCREMENT, " +
            "`user_id` int(11) DEFAULT 0, " +
            "`recap_id` int(11) DEFAULT 0, " +
            "INDEX (`user_id`), " +
            "INDEX (`recap_id`), " +
            "PRIMARY KEY (`id`)) ENGINE=InnoDB DEFAULT CHARSET=latin1";
    /**
     * Inserts two link rows per execution, so four values are bound, each row pairing a user id
     * with the numeric id of a practice_recap row.
     */
    public static final String INSERT_USER_RECAP = "INSERT INTO`practice_recap_user` (user_id, recap_id) VALUES (?, ?),(?, ?)";

    /**
     * Joins on the recap's auto-increment id, not its 36-character recap_id, and lists newest
     * first by the time column, which defaults to insertion time.
     */
    public static final String SELECT_RECAPS = "SELECT recap.* FROM practice_recap_user recap_user, practice_recap " +
            "recap WHERE recap_user.user_id = ? AND recap_user.recap_id = recap.id ORDER BY recap.time DESC";


}
