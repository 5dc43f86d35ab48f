package adapters;

/**
 * Listener variable (id 10) of the loading layout. The binding accepts it but calls nothing on it.
 */
public interface BindingListener {
}
