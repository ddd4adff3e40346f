/*
 * Pushes each received Long into the held PublishSubject with onNext, reaching whoever is
 * subscribed at that moment.
 */
package app.network.sync;

import rx.functions.Action1;

public final class SubjectForwarder implements Action1<Long> {
    public final rx.subjects.PublishSubject subject;

    public SubjectForwarder(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    @Override
    public void call(Long value) {
        subject.onNext(value);
    }
}
