package app.network.sync;

import k.v.b_2;

public final class SubjectForwarder implements b_2<Long> {
    public final k.b0.b_2 subject;

    public SubjectForwarder(k.b0.b_2 subject) {
        this.subject = subject;
    }

    @Override
    public void call(Long value) {
        // Every value is forwarded unchanged, with no filtering or deduplication.
        subject.k.onNext(value);
    }
}
