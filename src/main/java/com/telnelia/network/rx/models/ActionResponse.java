package com.telnelia.network.rx.models;

/**
 * Pairs a response state with the id of the action it answers. Both values are fixed in the
 * constructor.
 */
public class ActionResponse
{
	private StateEnum state;
	private int       actionId;

	public ActionResponse(final StateEnum state, final int actionId)
	{
		this.state = state;
		this.actionId = actionId;
	}

	/**
	 * возвращает id action пакета
	 */
	public int getActionId()
	{
		return actionId;
	}

	public StateEnum getState()
	{
		return state;
	}

	public enum StateEnum
	{
		/**
		 * Ответа еще не было
		 */
		NONE,

		/**
		 * Клиент отправил подтверждение о выполнении действия
		 */
		SUCCESS,

		/**
		 * Клиент отправил подтверждение о невыполнении действия
		 */
		FAIL,

		/**
		 * Неизвестный номер действия, либо пакет пришел невалидным
		 */
		UNKNOWN,

		/**
		 * Клиент сообщил о том ,
		 * что прочитал сообщение и ничего не надо делать!
		 */
		THANKEE
	}

}
