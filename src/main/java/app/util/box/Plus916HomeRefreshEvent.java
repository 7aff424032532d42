/*
 * Event object with no state; its constructor ignores the integer argument.
 */
package app.util.box;

public class Plus916HomeRefreshEvent {

    public Plus916HomeRefreshEvent(int arg){

    }
}
