package com.belmenex.tikokidsmemorygame;

/**
 * Listening class for changes in the items.
 *         Will be needed for example for sending click information to the hamster. These can be called, when there are criteria for it, but also always when there is event somewhere like - when pexeso is uncovered - or - when pair is found
 * 
 */
public interface PexesoListenerInterface
{
	/**
	 * Each event may fire whenever it happens, not only when the hamster's criteria hold.
	 */
	public void PexesoUncovered(Pexeso pexeso);

	public void PairFound();

	public void InteractedWithPexeso();
	
	public void HideHamster();
	
	public void ClickedOnUncoveredField();
}
