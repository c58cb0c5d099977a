/*
 * JUnit tests that check how the reflection references behave: equality, hashing and text of class
 * references, the containers that callable references build, property references, lambda arity and
 * text, and the text of mutable holders. Each test builds fresh objects, so the tests share no
 * state and may run in any order.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.function.BiFunction;

import kotlinx.coroutines.internal.h_2;

import org.junit.Test;

public class ReflectTest {

    /** A reference whose owner is a plain class rather than a file. */
    static final class Member extends CallableReference {
        /**
         * The topLevel flag picks the container: true gives a ClassReference over the owner, false
         * gives a d_2 over it.
         */
        Member(Class owner, boolean topLevel) {
            super(NoReceiver.INSTANCE, owner, "member", "getMember()I", topLevel);
        }

        @Override
        public g6.a_2 compute() {
            return this;
        }
    }

    static final class Concat extends LambdaBase implements BiFunction<String, String, String> {
        Concat() {
            // The 2 passed up is the arity that getArity reports.
            super(2);
        }

        @Override
        public String apply(String a, String b) {
            return a + b;
        }
    }

    @Test
    public void classReferencesAndContainers() {
        assertEquals(new ClassReference(String.class), new ClassReference(String.class));
        assertEquals(new ClassReference(String.class).hashCode(), new ClassReference(String.class).hashCode());
        assertNotEquals(new ClassReference(String.class), new ClassReference(Integer.class));
        assertEquals("class java.lang.String (Kotlin reflection is not available)", new ClassReference(String.class).toString());
        assertThrows(NullPointerException.class, () -> new ClassReference(null));

        assertEquals(new ClassReference(Integer.class), new Member(Integer.class, true).createContainer());
        c_2 container = new Member(Integer.class, false).createContainer();
        assertEquals(new d_2(Integer.class), container);
        assertNotEquals(new ClassReference(Integer.class), container);
        assertSame(Integer.class, container.a());
        // A null owner must yield null here, since building a d_2 over null throws in its
        // constructor's null check.
        assertNull(new Member(null, false).createContainer());
    }

    @Test
    public void propertyReferences() {
        h_2 first = new h_2("text");
        assertEquals(first, new h_2("text"));
        // Hashes match for different receivers while equality does not, so the hash ignores the
        // receiver.
        assertEquals(first.hashCode(), new h_2("other").hashCode());
        assertNotEquals(first, new h_2("other"));
        assertNotEquals(first, new DataStorePropertyReference());
        assertEquals("property classSimpleName (Kotlin reflection is not available)", first.toString());
        // b() gives the simple name of the receiver's class: "text" gives String and 7 gives
        // Integer.
        assertEquals("String", first.b());
        assertEquals("Integer", new h_2(7).b());

        DataStorePropertyReference dataStore = new DataStorePropertyReference();
        assertEquals(dataStore, new DataStorePropertyReference());
        // Writing through the property throws the error for missing reflection.
        assertThrows(a6.a_2.class, () -> dataStore.j(new Object(), "value"));
    }

    @Test
    public void lambdasAndHolders() {
        Concat concat = new Concat();
        assertEquals(2, concat.getArity());
        // o_2 prints the single generic interface that Concat declares, with its type arguments.
        assertEquals("java.util.function.BiFunction<java.lang.String, java.lang.String, java.lang.String>", concat.toString());

        BooleanRef flag = new BooleanRef();
        assertEquals("false", flag.toString());
        flag.element = true;
        assertEquals("true", flag.toString());
        ObjectRef holder = new ObjectRef();
        assertEquals("null", holder.toString());
        holder.element = 42;
        assertEquals("42", holder.toString());
    }
}
