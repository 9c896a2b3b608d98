/*
 * Builds a grid of screen positions, shuffles them and hands them out one at a time, so items
 * placed in order land on random cells. The constructor fills and shuffles the array.
 * GetNextCoordinates then walks the array with a cursor that never goes back.
 */
package com.belmenex.tikokidsmemorygame;

import java.util.Random;

//------------------------------------------------------------------------------------------------
public class TwoDimensionCoordinates {
//------------------------------------------------------------------------------------------------
	private int positionInArray = 0;
	private int NumberOfElements;
	private int NumberOfRows;
	private Coordinates GeneratedCoordinates[];
//------------------------------------------------------------------------------------------------
	public TwoDimensionCoordinates (DeviceResolution actualDeviceResolution, int numberOfRows, int numberOfElements, int pXStart, int pYStart, int SizeOfElement, int padding){
		NumberOfElements = numberOfElements;
		NumberOfRows = numberOfRows;
		GeneratedCoordinates = new Coordinates[NumberOfElements];
		GenerateAllCombination(pXStart,pYStart,SizeOfElement,padding);
		Shuffle();
	}
//------------------------------------------------------------------------------------------------
	private void GenerateAllCombination(int pXStart, int pYStart,int SizeOfElement,int padding){

		int p=0;
		
		for (int i=0; i<NumberOfRows; i++){
			// Columns per row is NumberOfElements/NumberOfRows in integer division, so only rows
			// times that quotient slots get filled; any remainder slots stay null.
			for (int j=0; j <NumberOfElements/NumberOfRows; j++)
			{
				// A cell lies step times (size plus padding) past the start: with size 100,
				// padding 10 and pXStart 50, column 2 sits at x = 200 + 50 + 20 = 270.
				GeneratedCoordinates[p] = new Coordinates(j*SizeOfElement + pXStart + j* padding,i*SizeOfElement+ pYStart+ i*padding);
				p++;
			}
		}		
	}
//------------------------------------------------------------------------------------------------
	private void Shuffle(){
	    // Performs NumberOfElements+10 swaps between random indexes, and a swap may pick the same
	    // index twice. nextInt needs NumberOfElements above zero, so an empty grid throws here.
	    Random randomGenerator = new Random(); //Construct a Random number generator.

	    // Temporary holder used for swapping
	    Coordinates temp;

	    // Perform NumberOfElements + 10 random swaps.
	    for(int i=0; i < NumberOfElements +10; i++) {
	    	//Calculate two random integers.
	    	int randomIntFrom = randomGenerator.nextInt(NumberOfElements);            
	    	int randomIntTo = randomGenerator.nextInt(NumberOfElements);

	    	// Swap the elements at the indexes.
	    	temp = GeneratedCoordinates[randomIntTo];
	    	GeneratedCoordinates[randomIntTo] = GeneratedCoordinates[randomIntFrom];
	    	GeneratedCoordinates[randomIntFrom] = temp;
	    }
	}
//------------------------------------------------------------------------------------------------
	public Coordinates GetNextCoordinates() throws MyException{
		
		// Once NumberOfElements calls have returned every slot, each further call throws.
		if (positionInArray >= NumberOfElements)
		{
			throw new MyException("No more items in the list");
		}
		
		Coordinates returnedValue = GeneratedCoordinates [positionInArray];
		positionInArray++;
		return returnedValue;
	}
//------------------------------------------------------------------------------------------------
}
