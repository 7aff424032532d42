package app.util.box;

/**
 * 空类
 */
public class VersionReceivedEvent {
}
