#!/usr/bin/env bash
# 启动本机的 MariaDB（Debian 的 mariadb-server，真实数据库，不是替身），监听 127.0.0.1:3306，
# root 用户空密码，字符集 utf8mb4；已有服务应答时不再启动。然后载入项目根目录的 stock.sql。需以 root 运行。
set -e
top=$(cd "$(dirname "$0")/.." && pwd)
tcp() { mariadb --protocol=tcp -h127.0.0.1 -P3306 -uroot "$@"; }
if ! tcp -e 'select 1' >/dev/null 2>&1; then
	if ! mysqladmin ping >/dev/null 2>&1; then
		mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
		[ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
		(mysqld_safe --bind-address=127.0.0.1 --port=3306 --character-set-server=utf8mb4 >/dev/null 2>&1 &)
		for i in $(seq 60); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
	fi
	mariadb -uroot -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('')"
fi
tcp < "$top/stock.sql"
echo "MariaDB: 127.0.0.1:3306, database stock"
