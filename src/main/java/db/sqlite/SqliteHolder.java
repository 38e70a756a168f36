package db.sqlite;

public final class SqliteHolder {

    public SqliteTarget target = null;
}
