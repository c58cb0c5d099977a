/*
 * Property reference for the dataStore getter declared on m5.j_2, using NoReceiver.INSTANCE and
 * flags 0, so it is neither top-level nor synthetic. compute returns the reference itself.
 * failReflection therefore finds reflectOrSelf equal to this and throws a6.a_2, and j, which calls
 * failReflection, never returns normally.
 */
package reflect;

import reflect.n_2;

public final class DataStorePropertyReference extends PropertyReferenceBase implements g6.d_2 {
    public DataStorePropertyReference() {
        super(NoReceiver.INSTANCE, m5.j_2.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final g6.a_2 compute() {
        n_2.a.getClass();
        return this;
    }

    // Always throws: reflection is not available for this property
    public final void failReflection() {
        if (synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        g6.a_2 reflected = reflectOrSelf();
        if (reflected == this) {
            throw new a6.a_2();
        }
        ((DataStorePropertyReference) reflected).failReflection();
    }

    @Override
    public final Object j(Object receiver, Object value) {
        failReflection();
        throw null;
    }
}
