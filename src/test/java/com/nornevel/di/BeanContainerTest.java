/*
 * Checks the dependency container. Classes registered with it are created once, even if registered
 * twice. @Wire fields are filled from the container, and @Init methods run after wiring. The tests
 * also cover wiring an object made outside the container, including fields it inherits, and
 * replacing or clearing beans.
 */
package com.nornevel.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.nornevel.di.annotation.Wire;

import org.junit.Test;

public class BeanContainerTest {

    static class Repository {
        Repository() {
            // Counts constructions through a static field, which is why the test resets it before
            // it starts.
            instances++;
        }
    }

    static int instances;

    interface Sharer {
    }

    static class Service {
        @Wire
        private Repository repository;
        /**
         * Sharer is an interface that is never registered, so this field stays null.
         */
        @Wire
        private Sharer sharer;
        Repository seenAtInit;

        @Init
        private void init() {
            seenAtInit = repository;
        }
    }

    static class Consumer extends Service {
        @Wire
        private Service service;
    }

    @Test
    public void createsRegisteredClassesOnceWiresThemAndRunsInitAfterWiring() {
        instances = 0;
        Injector injector = new Injector();
        injector.register(Service.class);
        injector.register(Repository.class);
        // A duplicate registration still leads to one instance, as the count of 1 below shows.
        injector.register(Repository.class);
        BeanContainer container = new BeanContainer(injector);
        container.initialize();

        Service service = container.getBean(Service.class);
        Repository repository = container.getBean(Repository.class);
        assertEquals(1, instances);
        assertSame(repository, service.repository);
        // init saw the wired repository, so wiring comes before @Init.
        assertSame(repository, service.seenAtInit);
        assertNull(service.sharer);

        // inject fills Consumer's own field and the private fields it inherits from Service.
        Consumer consumer = injector.inject(new Consumer());
        assertSame(service, consumer.service);
        assertSame(repository, ((Service) consumer).repository);
    }

    @Test
    public void replaceBeanTakesThePlaceOfTheBeanOfItsClass() {
        BeanContainer container = new BeanContainer(new Injector());
        container.addBean(new Repository());
        Repository other = new Repository();
        // replaceBean swaps in the new bean for the bean of the same class.
        container.replaceBean(other);
        assertSame(other, container.getBean(Repository.class));

        container.clear();
        assertNull(container.getBean(Repository.class));
    }
}
