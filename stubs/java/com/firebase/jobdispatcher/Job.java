// Stand-in for firebase-jobdispatcher's Job and its Builder (see FirebaseJobDispatcher).
package com.firebase.jobdispatcher;

public class Job {
    public Class<? extends JobService> service;
    public String tag;
    public boolean recurring;
    public boolean replaceCurrent;
    public int lifetime;
    public Trigger.ExecutionWindow trigger;
    public int[] constraints;

    public static class Builder {
        private final Job job = new Job();

        public Builder setService(Class<? extends JobService> service) { job.service = service; return this; }
        public Builder setTag(String tag) { job.tag = tag; return this; }
        public Builder setRecurring(boolean recurring) { job.recurring = recurring; return this; }
        public Builder setReplaceCurrent(boolean replace) { job.replaceCurrent = replace; return this; }
        public Builder setLifetime(int lifetime) { job.lifetime = lifetime; return this; }
        public Builder setTrigger(Trigger.ExecutionWindow trigger) { job.trigger = trigger; return this; }
        public Builder setConstraints(int... constraints) { job.constraints = constraints; return this; }
        /**
         * Builds without the library's validation: a job lacking a tag or service is returned, not
         * rejected.
         */
        public Job build() { return job; }
    }
}
