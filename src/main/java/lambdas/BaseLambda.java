package lambdas;

/**
 * The same lambda base, under the name the settings screens use.
 */
public abstract class BaseLambda<R> extends LambdaBase<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
