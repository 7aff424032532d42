package app.util.box;

/**
 * 空类，不承载逻辑
 */
public class AuthorizationChangedEvent {

}
