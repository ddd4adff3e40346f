/*
 * Mutable holder for auto-accept state: whether auto-taking is active, whether the setup and
 * accept pauses are active, and the filter setup action; it has setters and getters only, with no
 * validation.
 */
package com.telnelia.network.rx.models;

public class AutoAcceptState
{
	private boolean                     isAutotakeActive;
	private boolean                     setupPauseActive;
	private boolean                     acceptPauseActive;
	/**
	 * Null until setFilterSetupAction runs, which is distinct from the UNKNOWN constant; the
	 * booleans likewise start false.
	 */
	private AutoAcceptFilterSetupActions filterSetupAction;

	public AutoAcceptFilterSetupActions getFilterSetupAction()
	{
		return filterSetupAction;
	}

	public boolean isAcceptPauseActive()
	{
		return acceptPauseActive;
	}

	public boolean isAutotakeActive()
	{
		return isAutotakeActive;
	}

	public boolean isSetupPauseActive()
	{
		return setupPauseActive;
	}

	public void setAcceptPauseActive(final boolean acceptPauseActive)
	{
		this.acceptPauseActive = acceptPauseActive;
	}

	public void setFilterSetupAction(final AutoAcceptFilterSetupActions filterSetupAction)
	{
		this.filterSetupAction = filterSetupAction;
	}

	public void setIsAutotakeActive(final boolean isAutotakeActive)
	{
		this.isAutotakeActive = isAutotakeActive;
	}

	public void setSetupPauseActive(final boolean setupPauseActive)
	{
		this.setupPauseActive = setupPauseActive;
	}
}
