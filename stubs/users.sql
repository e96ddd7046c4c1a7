-- Stand-in for the Perry network's `users` table, which DataQuery reads and writes but this library does not create.
CREATE TABLE IF NOT EXISTS `users` (
    `id` int(11) NOT NULL AUTO_INCREMENT,
    `username` varchar(16) NOT NULL,
    `realname` varchar(16) NOT NULL,
    `uuid` varchar(36) NOT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=latin1
