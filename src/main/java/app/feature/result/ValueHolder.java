/*
 * Generic result wrapper with status, success, message and a typed data payload.
 */
package app.feature.result;

public class ValueHolder <T>{

    public int status;
    public boolean success;
    public String message;
    public int resultType;

    public T data;



    public ValueHolder( int resultType) {
        this.resultType = resultType;
    }
}
