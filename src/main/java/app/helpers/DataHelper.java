package app.helpers;

/**
 * The refresh screen's data helper; nothing of it is used yet.
 */
public class DataHelper {
}
