package app.util.box;

/**
 * Has no fields, so instances carry no data.
 */
public class IntArgHolder {

    public IntArgHolder(int arg){

    }
}
