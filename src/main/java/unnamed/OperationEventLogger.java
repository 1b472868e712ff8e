/*
 * Translates account-operation events into analytics records. log tests the event against each
 * event family in turn, then against that family's subtypes. It sends a fixed event name plus a
 * properties object that wraps the event with an integer tag. Most families share one pattern: tag
 * 0 for failure, 1 for start and 2 for success. The sign-in flow family carries eight tags and
 * sends its legacy subtypes through logLegacyEvent. Anything that matches no branch is reported to
 * ErrorLog.noBranchMatched instead of being logged.
 */
package unnamed;

public final class OperationEventLogger {
    /**
     * Destination passed to every LayoutNodeUtils call; it is set once and never replaced.
     */
    public final AnalyticsLogger analytics;

    public OperationEventLogger(final AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    /**
     * Emits at most one record per call. Checks run top to bottom and the first matching
     * instanceof wins, so an event that implements two family types is logged only under the
     * earlier family; reordering branches changes which record is sent. Example: a
     * RefreshAccessTokenStarted event skips the MigrateV1TokenEvent test and enters the
     * RefreshAccessTokenEvent branch. It then fails the Failed test and logs
     * refresh_access_token_operation_started with RefreshAccessTokenProperties(event, 1).
     */
    public final void log(final AccountEvent event) {
        if (event instanceof MigrateV1TokenEvent) {
            final MigrateV1TokenEvent migrateEvent = (MigrateV1TokenEvent)event;
            // Subtype tests follow the same order in each family (failed, started, succeeded),
            // giving tags 0, 1 and 2 to the properties wrapper.
            if (migrateEvent instanceof MigrateV1TokenFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "migrate_v1_token_operation_failed", new MigrateV1TokenProperties(migrateEvent, 0));
            }
            else if (migrateEvent instanceof MigrateV1TokenStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "migrate_v1_token_operation_started", new MigrateV1TokenProperties(migrateEvent, 1));
            }
            else if (migrateEvent instanceof MigrateV1TokenSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "migrate_v1_token_operation_succeeded", new MigrateV1TokenProperties(migrateEvent, 2));
            }
            else {
                // A family instance that is none of the three known subtypes produces no analytics
                // record, only the no-branch report.
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof RefreshAccessTokenEvent) {
            // Same three-way mapping as the migration family, with refresh_access_token event
            // names.
            final RefreshAccessTokenEvent refreshTokenEvent = (RefreshAccessTokenEvent)event;
            if (refreshTokenEvent instanceof RefreshAccessTokenFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_access_token_operation_failed", new RefreshAccessTokenProperties(refreshTokenEvent, 0));
            }
            else if (refreshTokenEvent instanceof RefreshAccessTokenStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_access_token_operation_started", new RefreshAccessTokenProperties(refreshTokenEvent, 1));
            }
            else if (refreshTokenEvent instanceof RefreshAccessTokenSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_access_token_operation_succeeded", new RefreshAccessTokenProperties(refreshTokenEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof RefreshUserStateEvent) {
            // Same mapping again, for user-state refreshes.
            final RefreshUserStateEvent refreshUserEvent = (RefreshUserStateEvent)event;
            if (refreshUserEvent instanceof RefreshUserStateFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_user_state_operation_failed", new RefreshUserStateProperties(refreshUserEvent, 0));
            }
            else if (refreshUserEvent instanceof RefreshUserStateStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_user_state_operation_started", new RefreshUserStateProperties(refreshUserEvent, 1));
            }
            else if (refreshUserEvent instanceof RefreshUserStateSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "refresh_user_state_operation_succeeded", new RefreshUserStateProperties(refreshUserEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof SignInEvent) {
            // Sign-in events use Login subtype names but still map failed, requested and succeeded
            // to tags 0, 1 and 2.
            final SignInEvent signInEvent = (SignInEvent)event;
            if (signInEvent instanceof LoginFailedEvent) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_failed", new SignInProperties(signInEvent, 0));
            }
            else if (signInEvent instanceof LoginRequestedEvent) {
                // A requested login is reported as the started stage of the sign-in operation.
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_started", new SignInProperties(signInEvent, 1));
            }
            else if (signInEvent instanceof LoginSucceededEvent) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_succeeded", new SignInProperties(signInEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof SignUpEvent) {
            // Sign-up follows the standard three-tag mapping.
            final SignUpEvent signUpEvent = (SignUpEvent)event;
            if (signUpEvent instanceof SignUpFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_up_operation_failed", new SignUpProperties(signUpEvent, 0));
            }
            else if (signUpEvent instanceof SignUpStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_up_operation_started", new SignUpProperties(signUpEvent, 1));
            }
            else if (signUpEvent instanceof SignUpSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_up_operation_succeeded", new SignUpProperties(signUpEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof SignInFlowEvent) {
            // Tested after SignInEvent, so an object that is both types is logged by the earlier
            // branch. This family reuses the sign_in_operation event names, so the tag in
            // SignInFlowProperties is what separates its records from the SignInEvent ones.
            final SignInFlowEvent signInFlowEvent = (SignInFlowEvent)event;
            if (signInFlowEvent instanceof SignInFlowLegacyFailed) {
                // Legacy subtypes, tags 0 to 2, go through logLegacyEvent rather than logEvent
                // while keeping the same event names as the newer subtypes.
                LayoutNodeUtils.logLegacyEvent(this.analytics, "sign_in_operation_failed", new SignInFlowProperties(signInFlowEvent, 0));
            }
            else if (signInFlowEvent instanceof SignInFlowLegacyStarted) {
                LayoutNodeUtils.logLegacyEvent(this.analytics, "sign_in_operation_started", new SignInFlowProperties(signInFlowEvent, 1));
            }
            else if (signInFlowEvent instanceof SignInFlowLegacySucceeded) {
                LayoutNodeUtils.logLegacyEvent(this.analytics, "sign_in_operation_succeeded", new SignInFlowProperties(signInFlowEvent, 2));
            }
            else if (signInFlowEvent instanceof SignInConflictRaised) {
                // Conflict raised and resolved get tags 3 and 4, and the only conflict event names
                // in this logger.
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_conflict_raised", new SignInFlowProperties(signInFlowEvent, 3));
            }
            else if (signInFlowEvent instanceof SignInConflictResolved) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_conflict_resolved", new SignInFlowProperties(signInFlowEvent, 4));
            }
            else if (signInFlowEvent instanceof SignInFlowFailed) {
                // Newer flow subtypes reuse the failed, started and succeeded names with tags 5, 6
                // and 7. For example, SignInFlowFailed and SignInFlowLegacyFailed both produce
                // sign_in_operation_failed; only tag 5 versus 0 and the logging method tell them
                // apart.
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_failed", new SignInFlowProperties(signInFlowEvent, 5));
            }
            else if (signInFlowEvent instanceof SignInFlowStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_started", new SignInFlowProperties(signInFlowEvent, 6));
            }
            else if (signInFlowEvent instanceof SignInFlowSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "sign_in_operation_succeeded", new SignInFlowProperties(signInFlowEvent, 7));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof RequestMagicLinkMailEvent) {
            // Magic-link mail requests use the standard three-tag mapping.
            final RequestMagicLinkMailEvent magicLinkEvent = (RequestMagicLinkMailEvent)event;
            if (magicLinkEvent instanceof RequestMagicLinkMailFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "request_magic_link_mail_operation_failed", new RequestMagicLinkMailProperties(magicLinkEvent, 0));
            }
            else if (magicLinkEvent instanceof RequestMagicLinkMailStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "request_magic_link_mail_operation_started", new RequestMagicLinkMailProperties(magicLinkEvent, 1));
            }
            else if (magicLinkEvent instanceof RequestMagicLinkMailSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "request_magic_link_mail_operation_succeeded", new RequestMagicLinkMailProperties(magicLinkEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else if (event instanceof RequestOneTimeCodeMailEvent) {
            // One-time-code mail requests likewise use tags 0, 1 and 2.
            final RequestOneTimeCodeMailEvent oneTimeCodeEvent = (RequestOneTimeCodeMailEvent)event;
            if (oneTimeCodeEvent instanceof RequestOneTimeCodeMailFailed) {
                LayoutNodeUtils.logEvent(this.analytics, "request_one_time_code_mail_operation_failed", new RequestOneTimeCodeMailProperties(oneTimeCodeEvent, 0));
            }
            else if (oneTimeCodeEvent instanceof RequestOneTimeCodeMailStarted) {
                LayoutNodeUtils.logEvent(this.analytics, "request_one_time_code_mail_operation_started", new RequestOneTimeCodeMailProperties(oneTimeCodeEvent, 1));
            }
            else if (oneTimeCodeEvent instanceof RequestOneTimeCodeMailSucceeded) {
                LayoutNodeUtils.logEvent(this.analytics, "request_one_time_code_mail_operation_succeeded", new RequestOneTimeCodeMailProperties(oneTimeCodeEvent, 2));
            }
            else {
                ErrorLog.noBranchMatched();
            }
        }
        else {
            // Reached for null and for any event outside the eight families, since instanceof is
            // false for null.
            ErrorLog.noBranchMatched();
        }
    }
}
