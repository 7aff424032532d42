/*
 * Empty base type that bounds the model parameter of BasePresenter.
 */
package app.mvp;

public abstract class BaseModel {

}
